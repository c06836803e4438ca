/*
 * Turns a save status number into a toast after hiding the fragment's status indicator. Status 0
 * shows the failure message, 1 and 2 show the same success message, and any other value only hides
 * the indicator. As a one-argument Kotlin function object, it is invoked with a boxed number.
 */
package app.ui.home;

import app.base.BaseBindingFragment;
import kotlin.Unit;
import util.ToastUtil;

public final class SaveResultCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    /**
     * Fragment whose statusHelper is hidden on every call.
     */
    public final WallpaperDetailFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Object obj) {
        // Throws ClassCastException if the argument is not a Number; intValue truncates a
        // fractional value.
        int status = ((Number) obj).intValue();
        BaseBindingFragment fragment = this.fragment;
        // Hidden before any status check, so the indicator is dismissed for every status,
        // including unknown ones.
        fragment.statusHelper.hide();
        if (status == 0) {
            ToastUtil.showFormatted("图片保存失败");
        }
        if (status == 1) {
            ToastUtil.showFormatted("图片保存成功");
        }
        if (status == 2) {
            ToastUtil.showFormatted("图片保存成功");
        }
        return Unit.INSTANCE;
    }

    public SaveResultCallback(WallpaperDetailFragment wallpaperDetailFragment) {
        // 1 is the function's arity.
        super(1);
        this.fragment = wallpaperDetailFragment;
    }
}
