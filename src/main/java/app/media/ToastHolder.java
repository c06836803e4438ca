/*
 * Static slot for one shared Toast, null until something assigns it.
 */
package app.media;

import android.widget.Toast;

public final class ToastHolder {
    public static Toast toast = null;
}
