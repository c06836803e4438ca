/*
 * Shows toasts through one static Toast kept between calls. Every public method ends in
 * show(message, duration), and showFormatted first builds the text with String.format.
 */
package util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.session.AppContext;

public final class ToastUtil {

    public static Toast toast;
    public static boolean replaceExisting;

    static {
        new Handler(Looper.getMainLooper());
    }

    public static void showFormatted(String message, Object... params) {
        show(String.format(message, params), Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toast(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    @SuppressLint("ShowToast")
    public static void show(CharSequence message, int duration) {
        // replaceExisting is false by default, so the same Toast is updated in place and a new
        // message replaces the visible text. When it is true, the old toast is cancelled and a new
        // one is built.
        if (replaceExisting && toast != null) {
            toast.cancel();
            toast = null;
        }
        if (toast == null) {
            toast = Toast.makeText(AppContext.getContext(), message, duration);
        }
        toast.setText(message);
        toast.setDuration(duration);
        toast.show();
    }
}
