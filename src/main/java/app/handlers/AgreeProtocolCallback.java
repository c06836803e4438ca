/*
 * Handles the yes-or-no result of the privacy agreement step on the splash screen. Agreement
 * stores a flag in shared preferences and moves on to the update check; refusal closes the splash
 * page.
 */
package app.handlers;

import com.lorvenor.picture.beautify.app.activity.SplashActivity;

import app.session.AppContext;

/** 闪屏 => 隐私协议 => 结果回调 */
public final class AgreeProtocolCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public AgreeProtocolCallback(SplashActivity activity) {
        super( 1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        boolean it = (boolean) o;
        if (it) {
            try {
                // The write uses commit(), so it completes before this returns. Any exception
                // during the write is swallowed, so checkUpgrade still runs.
                AppContext.getContext().getSharedPreferences("app_prefs", 0).edit().putBoolean("agree_protocol", it).commit();
            } catch (Exception e) {
            }

            activity.checkUpgrade();
            return kotlin.Unit.INSTANCE;
        } else {
            activity.finish();
            return kotlin.Unit.INSTANCE;
        }
    }

    /** 当前页面 */
    public final SplashActivity activity;

}
