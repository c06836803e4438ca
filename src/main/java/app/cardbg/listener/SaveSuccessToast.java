package app.cardbg.listener;

import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;

import util.ToastUtil;

/**
 * Shared stateless instance, posted to the UI thread after a successful save.
 */
public final class SaveSuccessToast implements Runnable {
    public static final SaveSuccessToast INSTANCE = new SaveSuccessToast();

    @Override
    public final void run() {
        int defaultTabIndex = CardBgActivity.DEFAULT_TAB_INDEX;
        ToastUtil.showFormatted("图片保存成功！");
    }
}
