/*
 * Shows the result of saving an image on the picture detail page. Code 0 toasts failure, and 1 or
 * 2 toast success. Any other value only hides the status view.
 */
package app.handlers;

import com.lorvenor.picture.beautify.app.activity.PictureDetailActivity;

import kotlin.Unit;
import util.ToastUtil;

/** 图片保存 => 结果回调 */
public final class SaveImageCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {

    public SaveImageCallback(PictureDetailActivity activity) {
        super( 1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object o) {
        int i = ((Number) o).intValue();
        // Hiding comes before the code check, so the loading state ends for every value.
        activity.statusHelper.hide();

        if (i == 0) {
            ToastUtil.toast("图片保存失败");
        }
        if (i == 1) {
            ToastUtil.toast("图片保存成功");
        }
        if (i == 2) {
            ToastUtil.toast("图片保存成功");
        }
        return Unit.INSTANCE;
    }

    /** 当前页面 */
    public final PictureDetailActivity activity;

}
