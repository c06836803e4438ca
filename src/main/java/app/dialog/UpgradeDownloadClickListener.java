/*
 * Drives the upgrade button from the dialog's download state. While downloading it shows a toast,
 * and after completion it installs the downloaded file. From the initial state it marks the dialog
 * as downloading and binds the download service, passing the package address and target path. The
 * connection stored on the dialog hands the service back once binding completes, and any other
 * state value does nothing.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.lorvenor.picture.beautify.app.model.UpgradeModel;

import java.io.File;

import app.file.service.FilePathService;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import util.ToastUtil;

public final class UpgradeDownloadClickListener implements View.OnClickListener {
    public final Context context;

    public final File file;

    public final UpgradeDialog upgradeDialog;

    public UpgradeDownloadClickListener(UpgradeDialog upgradeDialog, Context context, File file) {
        this.upgradeDialog = upgradeDialog;
        this.context = context;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        UpgradeDialog upgradeDialog = this.upgradeDialog;
        Context context = this.context;
        File file = this.file;
        UpgradeDialog.DownloadState state = upgradeDialog.state;
        UpgradeDialog.DownloadState downloading = UpgradeDialog.DownloadState.DOWNLOAD;
        if (state == downloading) {
            ToastUtil.show("新版本正在下载中，请稍后!!!");
        } else if (state == UpgradeDialog.DownloadState.COMPLETE) {
            // A null file leaves the click with no effect.
            if (file != null) {
                try {
                    int sdk = Build.VERSION.SDK_INT;
                    // Installation differs by API level: 26 and up, and 24 to 25, use separate
                    // helpers. Below 24 a file URI goes straight to the package installer, because
                    // from 24 on, exposing file URIs to other apps throws.
                    if (sdk >= 26) {
                        AppUtils.installApk(context, file);
                    } else if (sdk >= 24) {
                        AppUtils.startInstall(context, file);
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (state == UpgradeDialog.DownloadState.NONE) {
            // The state is set before binding, so a second click while the service starts only
            // shows the downloading toast.
            upgradeDialog.state = downloading;
            upgradeDialog.serviceConnection = new UpgradeServiceConnection(upgradeDialog);
            Context bindContext = upgradeDialog.getContext();
            Context intentContext = upgradeDialog.getContext();
            UpgradeModel model = upgradeDialog.upgradeModel;
            Intrinsics.checkNotNull(model);
            String downloadUrl = model.getDownloadUrl();
            String filePath = upgradeDialog.filePath;
            Intent intent = new Intent(intentContext, FilePathService.class);
            intent.putExtra("url", downloadUrl);
            intent.putExtra("filePath", filePath);
            ServiceConnection connection = upgradeDialog.serviceConnection;
            Intrinsics.checkNotNull(connection);
            bindContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }
}
