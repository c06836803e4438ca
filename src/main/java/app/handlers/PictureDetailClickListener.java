package app.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.lorvenor.picture.beautify.app.activity.PictureDetailActivity;

/** 图片详情 => 点击监听器 */
public final class PictureDetailClickListener implements View.OnClickListener {

    /**
     * Each click calls onBackPressed() on the current page, through its ComponentActivity type.
     */
    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = activity;
        componentActivity.onBackPressed();
    }

    public PictureDetailClickListener(PictureDetailActivity activity) {
        this.activity = activity;
    }

    /** 当前 Activity */
    public final PictureDetailActivity activity;

}
