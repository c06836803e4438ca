/*
 * Stateless Runnable shared through INSTANCE. BitmapSaveTask posts it to the UI thread after a
 * successful save.
 */
package app.handlers.tool.whitewrap;

import util.ToastUtil;

public final class SaveSuccessToast implements Runnable {
    public static final SaveSuccessToast INSTANCE = new SaveSuccessToast();

    @Override
    public final void run() {
        ToastUtil.showFormatted("图片保存成功！");
    }
}
