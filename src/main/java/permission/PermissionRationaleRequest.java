/*
 * Acts on the user's answer to a permission rationale. It finishes the hosting activity first,
 * then either starts the permission activity (proceed) or reports the result without asking.
 */
package permission;

import android.app.Activity;

import com.lorvenor.library.permission.SmPermission;

public final class PermissionRationaleRequest implements SmPermission.RationaleHandler.RationaleRequest {

    public final Activity activity;
    public final SmPermission permission;

    public PermissionRationaleRequest(Activity activity, SmPermission permission) {
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public void onRationaleResult(boolean proceed) {
        activity.finish();
        if (proceed) {
            permission.startPermissionActivity();
        } else {
            permission.notifyResult();
        }
    }
}
