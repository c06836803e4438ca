/*
 * Robolectric tests for the settings screen: the version label, the cache size and clearing, the
 * sign-out row, and the update check through download and install. Before each test the shared
 * backend is started and a 2048-byte file is written into image_manager_disk_cache under the app
 * cache, the folder the cache label measures and the clear action empties. installedVersion lowers
 * the reported version code so the server's upgrade entry counts as newer.
 * checkUpdateFindsNewerVersion then clicks the check and waits for an UpgradeDialog. The download
 * test binds FilePathService by hand before the dialog's download starts.
 */
package com.lorvenor.picture.beautify.app;

import static com.lorvenor.picture.beautify.app.AppTestSupport.backend;
import static com.lorvenor.picture.beautify.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.dialog.UpgradeDialog;
import app.file.service.FilePathService;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Context context;
    private File glideCache;

    @Before
    public void setUp() throws Exception {
        backend();
        context = RuntimeEnvironment.getApplication();
        // One 2048-byte file makes the label read 2.00KB, because 2048 / 1024 = 2.00.
        glideCache = new File(context.getCacheDir(), "image_manager_disk_cache");
        glideCache.mkdirs();
        Files.write(new File(glideCache, "entry.0").toPath(), new byte[2048]);
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Makes the installed app one version older than the stand-in's upgrade entry. */
    private void installedVersion(int versionCode) {
        // Editing the internal mutable PackageInfo changes what the package manager reports for
        // this app. Both the int field and the long version code are set, so either read sees the
        // same number.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.versionCode = versionCode;
        info.setLongVersionCode(versionCode);
    }

    private static UpgradeDialog checkUpdateFindsNewerVersion(SettingActivity activity) {
        activity.findViewById(R.id.check_update).performClick();
        // The check runs asynchronously, so the looper is pumped until the newest dialog is an
        // UpgradeDialog; the cast below relies on that wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        return (UpgradeDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsShowVersionCacheSizeAndNoSignOutWhenLoggedOut() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("检查更新(v1.0.0)", text(activity, R.id.check_update));
        assertEquals("清除缓存(2.00KB)", text(activity, R.id.clear_cache));
        // No account is signed in here, so the sign-out row stays GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.sign_out).getVisibility());
    }

    @Test
    public void checkUpdateWithoutNewerVersionToasts() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.check_update).performClick();
        // checkingUpdate is read straight off the activity as the sign that the check has
        // finished. Only after that is the toast worth checking.
        waitUntil(() -> !activity.checkingUpdate);
        assertEquals("已是最新版本！！！", ShadowToast.getTextOfLatestToast());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof UpgradeDialog));
    }

    @Test
    public void checkUpdateWithNewerVersionShowsUpgradeDialog() {
        // Version code 0 is below the server's upgrade entry, whose dialog title shows version 1.
        installedVersion(0);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UpgradeDialog dialog = checkUpdateFindsNewerVersion(activity);
        assertTrue(dialog.isShowing());
        assertEquals("普通更新(1)", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void clearCacheEmptiesTheFolderAndRefreshesTheLabel() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.clear_cache).performClick();
        // The label drops to zero at once, but the files are deleted asynchronously, so the folder
        // is polled until it is gone or empty.
        assertEquals("清除缓存(0K)", text(activity, R.id.clear_cache));
        waitUntil(() -> glideCache.listFiles() == null || glideCache.listFiles().length == 0);
    }

    @Test
    public void upgradeDownloadCompletesThenInstallIsAsked() throws Exception {
        installedVersion(0);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UpgradeDialog dialog = checkUpdateFindsNewerVersion(activity);
        // Robolectric runs no service for bindService: play the system's part, binding the app's
        // intent to a created FilePathService.
        FilePathService service = Robolectric.buildService(FilePathService.class).create().get();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(activity, FilePathService.class), new ComponentName(activity, FilePathService.class), service.binder);
        dialog.findViewById(R.id.btn_upgrade).performClick();
        // The click puts the dialog into DOWNLOAD before any service connects. Passing the next
        // started service intent to onBind lets the download begin.
        assertEquals(UpgradeDialog.DownloadState.DOWNLOAD, dialog.state);
        service.onBind(shadowOf(activity.getApplication()).getNextStartedService());

        waitUntil(() -> dialog.state != UpgradeDialog.DownloadState.DOWNLOAD);
        assertEquals(UpgradeDialog.DownloadState.COMPLETE, dialog.state);
        assertEquals("立即安装", ((TextView) dialog.findViewById(R.id.btn_upgrade)).getText().toString());
        // The saved file must match, byte for byte, what BackendServer serves for app.apk.
        assertArrayEquals(BackendServer.download("app.apk"), Files.readAllBytes(new File(dialog.filePath).toPath()));

        // Unknown sources not allowed yet: the app asks for the setting first.
        dialog.findViewById(R.id.btn_upgrade).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof AlertDialog);
        ask.dismiss();

        // Once package installs are allowed, the same button starts an ACTION_VIEW intent. The
        // intent carries the APK MIME type and a content URI under the app's file-provider
        // authority.
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
        dialog.findViewById(R.id.btn_upgrade).performClick();
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.iiitool.mhzs.file.provider", install.getData().getAuthority());
    }
}
