package app.piccrop.click;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.lorvenor.picture.beautify.app.activity.tool.piccrop.PicCropActivity;

public final class PicCropBackClickListener implements View.OnClickListener {
    public final PicCropActivity activity;

    public PicCropBackClickListener(PicCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // g_3 is resolved on ComponentActivity, so a same-named field in PicCropActivity is not
        // used.
        ComponentActivity activity = this.activity;
        activity.g_3.a();
    }
}
