/*
 * Handles a dialog click by opening the system screen that lets this package install unknown apps.
 * It launches through a headless ActivityResultFragment under the tag "ActivityLauncher", adding
 * one if the activity has none. It registers an InstallCallback for the APK in the fragment's
 * callbacks under a random request code.
 */
package util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.result.ActivityResultFragment;

import java.io.File;

public final class UnknownSourceListener
        implements DialogInterface.OnClickListener {
    public final Context context;
    public final File apk;

    public UnknownSourceListener(Context context, File apk) {
        super();
        this.context = context;
        this.apk = apk;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        File apk = this.apk;
        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.getPackageName()));
        // context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        Fragment fragment = activity.getFragmentManager().findFragmentByTag("ActivityLauncher");
        ActivityResultFragment launcher = fragment == null ? null : (ActivityResultFragment) fragment;
        if (launcher == null) {
            launcher = new ActivityResultFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().add(launcher, "ActivityLauncher").commitAllowingStateLoss();
            // Running the pending transaction attaches the new fragment now, because
            // startActivityForResult below needs it attached.
            fragmentManager.executePendingTransactions();
        }
        InstallCallback callback = new InstallCallback(context, apk);
        // 随机生成未被占用的请求码，最多尝试10次
        int attempts = 0;
        int requestCode;
        do {
            requestCode = launcher.random.nextInt(65535);
            attempts++;
        } while (launcher.callbacks.indexOfKey(requestCode) >= 0 && attempts < 10);
        // Codes fall in 0–65534. If all 10 picks were taken, put replaces the callback already
        // stored under the last code.
        launcher.callbacks.put(requestCode, callback);
        launcher.startActivityForResult(intent, requestCode);
    }
}
