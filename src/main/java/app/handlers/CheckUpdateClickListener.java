/*
 * Starts an update check from the settings screen when a click arrives, using the activity's
 * checkingUpdate flag as a guard against overlapping checks. The request task and its error
 * handler both post to one MutableLiveData, and an UpgradeObserver watches it and clears the flag.
 */
package app.handlers;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.lorvenor.picture.beautify.app.activity.SettingActivity;

import app.util.AppUtils;
import app.category.net.UpgradeErrorHandler;
import app.category.net.UpgradeInfoTask;

/** 设置 => 检测更新 => 点击监听器 */
public final class CheckUpdateClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View var1) {
        // The flag stays true until UpgradeObserver.onChanged resets it, so clicks in the meantime
        // do nothing.
        if (activity.checkingUpdate != false) {
        } else {
            activity.checkingUpdate = true;
            // 检查更新
            UpgradeObserver observer = new UpgradeObserver(activity);
            MutableLiveData liveData = new MutableLiveData();
            // The activity is the lifecycle owner, so delivery to the observer stops once the
            // activity is destroyed.
            liveData.observe(activity, observer);
            AppUtils.bindLifecycle(activity, null, null, new UpgradeInfoTask(liveData), 3)
                    .errorCallback = new UpgradeErrorHandler(liveData);
        }
    }

    public CheckUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /** 当前 Activity */
    public final SettingActivity activity;

}
