/*
 * Settings screen with check-update, clear-cache and sign-out buttons. refreshLabels builds the
 * button texts from the installed version name and the size of the image disk cache, and shows
 * sign-out only while logged in. onCreate runs it once after inflating, then gives this activity
 * to the three click handlers.
 */
package com.lorvenor.picture.beautify.app.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.iiitool.mhzs.R;

import app.session.AppContext;
import app.base.BaseBindingActivity;
import app.base.DetailViewModel;
import app.glide.request.CacheCleaner;
import app.account.AccountManager;
import app.databinding.AbstractSettingsBinding;
import app.handlers.CheckUpdateClickListener;
import app.handlers.ClearCacheClickListener;
import app.handlers.LogoutClickListener;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Arrays;

public final class SettingActivity extends BaseBindingActivity<DetailViewModel, AbstractSettingsBinding> {

    public static final int DEFAULT_VALUE=0;
    public boolean checkingUpdate;

    public final void refreshLabels() {
        TextView textView = ((AbstractSettingsBinding) binding).checkUpdateButton;

        Object[] versionArgs = new Object[1];
        // A blank package name leaves the version empty, so the label shows just the v prefix;
        // otherwise getVersionName looks it up.
        String valueOf = AppUtils.isBlank(AppContext.getContext().getPackageName()) ? "" : this.getVersionName( AppContext.getContext().getPackageName());

        versionArgs[0] = valueOf;
        String format = String.format("检查更新(v%s)", Arrays.copyOf(versionArgs, versionArgs.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
        textView.setText(format);
        String expression = "java.lang.String.format(this, *args)";
        TextView cacheTextView = ((AbstractSettingsBinding) binding).clearCacheButton;

        Object[] cacheArgs = new Object[1];
        // Creates the shared CacheCleaner the first time any caller reaches this point and reuses
        // it afterwards.
        if (CacheCleaner.instance == null) {
            CacheCleaner.instance = new CacheCleaner();
        }
        CacheCleaner cacheCleaner = CacheCleaner.instance;
        String cacheSize = "";
        try {
            long size;
            try {
                // Only the image disk cache folder under the app cache directory is measured; a
                // failure while measuring counts as 0 bytes, while a failure in formatSize leaves
                // the size text empty inside the parentheses.
                size = cacheCleaner.getFolderSize(new File(getCacheDir() + "/image_manager_disk_cache"));
            } catch (Exception e) {
                e.printStackTrace();
                size = 0L;
            }
            cacheSize = CacheCleaner.formatSize(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cacheArgs[0] = cacheSize;
        String cacheFormat = String.format("清除缓存(%s)", Arrays.copyOf(cacheArgs, cacheArgs.length));
        Intrinsics.checkNotNullExpressionValue(cacheFormat, expression);
        cacheTextView.setText(cacheFormat);

        // Because visibility is set in both branches, calling refreshLabels again after a logout
        // hides the button.
        if (AccountManager.INSTANCE.isLoggedIn()) {
            ((AbstractSettingsBinding) binding).signOutButton.setVisibility(View.VISIBLE);
        } else {
            ((AbstractSettingsBinding) binding).signOutButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTransparentStatusBar();
        setContentView(R.layout.activity_setting);
        refreshLabels();

        ((AbstractSettingsBinding) binding).checkUpdateButton.setOnClickListener(new CheckUpdateClickListener(this));
        ((AbstractSettingsBinding) binding).clearCacheButton.setOnClickListener(new ClearCacheClickListener(this));
        ((AbstractSettingsBinding) binding).signOutButton.setOnClickListener(new LogoutClickListener(this));
    }

    /**
     * Asks the package manager for the package's info with no extra flags; when the package is not
     * found, the stack trace is printed and an empty string is returned.
     */
    private String getVersionName(String packageName) {
        PackageInfo packageInfo;
        String versionName = "";
        try {
            packageInfo = AppContext.getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
        }
        return versionName;
    }
}
