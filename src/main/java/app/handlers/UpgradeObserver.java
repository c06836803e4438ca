/*
 * Handles the update check result on the settings screen. When an upgrade exists, it shows
 * UpgradeDialog with a do-nothing follow-up. Otherwise, null included, it toasts that the app is
 * already the latest version.
 */
package app.handlers;

import androidx.lifecycle.Observer;

import com.lorvenor.picture.beautify.app.activity.SettingActivity;
import com.lorvenor.picture.beautify.app.model.UpgradeModel;

import app.dialog.UpgradeDialog;
import util.ToastUtil;

/** 检测更新 => 更新观察者 */
public final class UpgradeObserver implements Observer {

    public UpgradeObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        UpgradeModel o = (UpgradeModel) it;
        if (o != null) {
            if (o.getHasUpgrade() != false) {
                UpgradeDialog $this$apply = new UpgradeDialog(activity, o, EmptyAction.INSTANCE);
                $this$apply.show();
            } else {
                ToastUtil.toast("已是最新版本！！！");
            }
        } else {
            ToastUtil.toast("已是最新版本！！！");
        }

        // Runs after every branch, so CheckUpdateClickListener accepts the next click once any
        // result has arrived.
        activity.checkingUpdate = false;
    }

    /** 当前Activity */
    public final SettingActivity activity;

}
