/*
 * Bridges SmPermission.current to the system permission dialog. Once created, it asks for that
 * request's permissions; on the answer, it lets the request decide whether to finish this
 * activity.
 */
package com.lorvenor.library.permission;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

/**
 * Transparent screen that shows the system permission dialog for SmPermission.current and hands
 * the answer back to it.
 */
public final class PermissionActivity extends Activity {
    private static final int REQUEST_CODE = 0x5350;

    private SmPermission permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permission = SmPermission.current;
        // Without a pending request there is nothing to ask, so it closes at once.
        if (permission == null) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permission.permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE && permission != null) {
            // grantResults are not read here; SmPermission checks the permissions itself.
            permission.onRequestResult(this);
        }
    }
}
