/*
 * Installs the given APK through AppUtils.installApk whenever onResult is called. resultCode and
 * data are ignored, so the install is attempted whatever result comes back.
 */
package util;

import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;
import app.result.ActivityResultCallback;

import java.io.File;

public final class InstallCallback
        implements ActivityResultCallback {
    public final Context context;
    public final File apk;

    public InstallCallback(Context context, File apk) {
        super();
        this.context = context;
        this.apk = apk;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        AppUtils.installApk(context, apk);
    }
}
