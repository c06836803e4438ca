/*
 * Stateless success toast; SavePicCropTask posts this single shared instance to the UI thread.
 */
package app.piccrop.click;

import util.ToastUtil;

public final class PicCropSaveSuccessToast implements Runnable {
    public static final PicCropSaveSuccessToast INSTANCE = new PicCropSaveSuccessToast();

    @Override
    public final void run() {
        ToastUtil.showFormatted("图片保存成功！");
    }
}
