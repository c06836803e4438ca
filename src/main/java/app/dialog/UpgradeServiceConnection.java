/*
 * Links the upgrade dialog to the bound download service. On connection it stores the service on
 * the dialog and registers the dialog as its listener; on disconnection it clears the stored
 * service.
 */
package app.dialog;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import app.file.service.FilePathService;

public final class UpgradeServiceConnection implements ServiceConnection {

    public final UpgradeDialog upgradeDialog;

    public UpgradeServiceConnection(UpgradeDialog upgradeDialog) {
        this.upgradeDialog = upgradeDialog;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.d("UpgradeDialog", "onServiceConnected ...");
        // The cast assumes the service returns its local binder, which works only within the same
        // process.
        FilePathService.LocalBinder binder = (FilePathService.LocalBinder) service;
        UpgradeDialog upgradeDialog = this.upgradeDialog;
        FilePathService downloadTask = binder.service;
        upgradeDialog.downloadTask = downloadTask;
        if (downloadTask != null) {
            downloadTask.listener = upgradeDialog;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d("UpgradeDialog", "onServiceDisconnected ...");
        // The listener set on the old service is left in place.
        upgradeDialog.downloadTask = null;
    }
}
