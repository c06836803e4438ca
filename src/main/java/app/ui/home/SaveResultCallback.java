package app.ui.home;

import app.base.BaseBindingFragment;
import g.h_2;
import util.ToastUtil;

/**
 * Callback for a save result code. It hides the status view first and then shows a toast based on
 * that code.
 */
public final class SaveResultCallback extends g.l.c.i_2 implements g.l.b.l {
    public final WallpaperDetailFragment receiver2;

    @Override // g.l.b.l
    public Object invoke(Object obj) {
        int status = ((Number) obj).intValue();
        BaseBindingFragment fragment = this.receiver2;
        WallpaperDetailFragment.Companion companion = WallpaperDetailFragment.Companion;
        // Hidden for every code. Then 0 shows the failure toast, 1 and 2 show the same success
        // toast, and any other value shows none.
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
        return h_2.a;
    }

    public SaveResultCallback(WallpaperDetailFragment wallpaperDetailFragment) {
        super(1);
        this.receiver2 = wallpaperDetailFragment;
    }
}
