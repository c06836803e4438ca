package app.tracking.page;

import android.app.Activity;
import android.os.Bundle;

import d.l.b.b0;
import d.l.b.c0;
import d.l.b.p;

public final class PageTracker extends ActivityCallbacksAdapter {

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		// Only activities of type p get a listener.
		if (activity instanceof p) {
			p activityCompat = (p) activity;
			c0 supportFragmentManager = activityCompat.m();
			FragmentPageListener fragmentLifecycleCallback = new FragmentPageListener();
			// Adds one new FragmentPageListener for each created activity.
			supportFragmentManager.n.a.add(new b0.a(fragmentLifecycleCallback, true));
		}
	}
}
