/*
 * Clears SmPermission.pendingOverlayCallback after notifying it, so each pending callback hears
 * once. The callback must be set before run, since it is used without a null check.
 */
package permission;

import android.provider.Settings;

import com.lorvenor.library.permission.SmPermission;

/**
 * Checks whether the overlay permission is granted and notifies the pending callback
 */
public final class OverlayPermissionChecker implements Runnable {

    public static final OverlayPermissionChecker INSTANCE = new OverlayPermissionChecker();

    @Override
    public final void run() {
        if (Settings.canDrawOverlays(SmPermission.application)) {
            SmPermission.pendingOverlayCallback.onGranted();
        } else {
            SmPermission.pendingOverlayCallback.onDenied();
        }
        SmPermission.pendingOverlayCallback = null;
    }
}
