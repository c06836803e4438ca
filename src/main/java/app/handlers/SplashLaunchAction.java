package app.handlers;

import com.lorvenor.picture.beautify.app.activity.SplashActivity;

import app.util.AppUtils;

/** 闪屏 => 检查更新 => 弹窗回调 */
public final class SplashLaunchAction extends g.l.c.i_2 implements g.l.b.a {

    public SplashLaunchAction(SplashActivity activity) {
        super( 0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Runs from the upgrade dialog and starts the same config init as the no-upgrade path. A
        // failure closes the splash.
        AppUtils.bindLifecycle(activity, null, null, new InitConfigCoroutine(activity, null), 3)
                .errorCallback = new SplashErrorHandler(activity);
        return g.h_2.a;
    }

    /** 闪屏 */
    public final SplashActivity activity;

}
