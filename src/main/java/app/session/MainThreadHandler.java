/*
 * Shared Handler bound to the main looper, for posting work to the UI thread.
 */
package app.session;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
