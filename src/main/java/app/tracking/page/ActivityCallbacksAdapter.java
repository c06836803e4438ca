/*
 * Lets a listener such as PageTracker implement Application.ActivityLifecycleCallbacks by
 * overriding only the events it handles. All seven lifecycle methods here do nothing.
 */
package app.tracking.page;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// No-op callbacks; subclasses override the ones they need.
public class ActivityCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Writes nothing into outState, so a subclass must add any state it needs kept across
     * recreation.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
