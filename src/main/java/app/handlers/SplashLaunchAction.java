/*
 * No-argument action handed to the upgrade dialog on the splash screen. When invoked, it starts
 * InitConfigCoroutine bound to the activity's lifecycle, and a failure closes the splash through
 * SplashErrorHandler.
 */
package app.handlers;

import com.lorvenor.picture.beautify.app.activity.SplashActivity;

import app.util.AppUtils;

/** 闪屏 => 检查更新 => 弹窗回调 */
public final class SplashLaunchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public SplashLaunchAction(SplashActivity activity) {
        super( 0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        AppUtils.bindLifecycle(activity, null, null, new InitConfigCoroutine(activity), 3)
                .errorCallback = new SplashErrorHandler(activity);
        return kotlin.Unit.INSTANCE;
    }

    /** 闪屏 */
    public final SplashActivity activity;

}
