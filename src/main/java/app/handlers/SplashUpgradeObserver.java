/*
 * Reacts to the splash screen's upgrade check result. When an upgrade exists, it shows
 * UpgradeDialog and leaves the initial configuration to SplashLaunchAction, which the dialog
 * receives. Otherwise, including a null result, it starts the configuration task at once.
 */
package app.handlers;

import androidx.lifecycle.Observer;

import com.lorvenor.picture.beautify.app.activity.SplashActivity;
import com.lorvenor.picture.beautify.app.model.UpgradeModel;

import app.util.AppUtils;
import app.dialog.UpgradeDialog;

/** 闪屏 => 检查更新观察者 */
public final class SplashUpgradeObserver implements Observer {

    public SplashUpgradeObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        UpgradeModel o = (UpgradeModel) it;
        if (o != null && o.getHasUpgrade() != false) {
            SplashLaunchAction launchActionService = new SplashLaunchAction(activity);
            UpgradeDialog $this$apply = new UpgradeDialog(activity, o, launchActionService);
            $this$apply.show();
        } else {
            // This launch matches SplashLaunchAction.invoke, so both branches reach one
            // configuration path with one error handler.
            AppUtils.bindLifecycle(activity, null, null, new InitConfigCoroutine(activity), 3)
                    .errorCallback = new SplashErrorHandler(activity);
        }

    }

    /** 当前 Activity */
    public final SplashActivity activity;

}
