/*
 * Stateless success toast; SaveMiroBexTask posts this single shared instance through
 * runOnUiThread.
 */
package app.mirobex.click;

import util.ToastUtil;

public final class SaveSuccessToast implements Runnable {
    public static final SaveSuccessToast INSTANCE = new SaveSuccessToast();

    @Override
    public final void run() {
        ToastUtil.showFormatted("图片保存成功！");
    }
}
