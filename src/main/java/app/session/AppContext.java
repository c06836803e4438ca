package app.session;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

/**
 * The running Application, found through the process's ActivityThread (it is set before the
 * Application's onCreate), so no caller has to hand it over.
 */
public final class AppContext {

    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Context get() {
        return getApplication();
    }
}
