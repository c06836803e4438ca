/*
 * Activity lifecycle listener that, when a FragmentActivity is created, attaches a
 * FragmentPageListener to its support FragmentManager so that fragment page views get reported.
 */
package app.tracking.page;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

public final class PageTracker extends ActivityCallbacksAdapter {

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		// Only FragmentActivity subclasses get a listener.
		if (activity instanceof FragmentActivity) {
			FragmentActivity activityCompat = (FragmentActivity) activity;
			FragmentManager supportFragmentManager = activityCompat.getSupportFragmentManager();
			FragmentPageListener fragmentLifecycleCallback = new FragmentPageListener();
			// Passing true makes the listener recursive, so fragments in child fragment managers
			// are tracked too.
			supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, true);
		}
	}
}
