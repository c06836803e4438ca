/*
 * Error callback for the splash screen's initial configuration task. It ignores the scope and the
 * exception and closes the splash activity.
 */
package app.handlers;

import com.lorvenor.picture.beautify.app.activity.SplashActivity;

/** 闪屏 => 初始配置失败回调 */
public final class SplashErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public SplashErrorHandler(SplashActivity activity) {
        super( 2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object e) {
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }

    /** 闪屏 */
    public final SplashActivity activity;

}
