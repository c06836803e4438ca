/*
 * Handles later on the upgrade dialog. For a forced upgrade it only shows a toast and leaves the
 * dialog open; otherwise it dismisses the dialog and runs the later callback.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;
import util.ToastUtil;

public final class UpdateLaterClickListener implements View.OnClickListener {
    public final Function0 onLater;

    public final UpgradeDialog upgradeDialog;

    public UpdateLaterClickListener(UpgradeDialog upgradeDialog, Function0 onLater) {
        this.upgradeDialog = upgradeDialog;
        this.onLater = onLater;
    }

    @Override
    public final void onClick(View v) {
        UpgradeDialog upgradeDialog = this.upgradeDialog;
        Function0 onLater = this.onLater;
        if (upgradeDialog.upgradeModel.getHasForced()) {
            ToastUtil.show("强制更新必须要下载新版本软件，否则无法再使用软件");
        } else {
            // Dismissing first means the callback runs after the dialog is gone.
            upgradeDialog.dismiss();
            onLater.invoke();
        }
    }
}
