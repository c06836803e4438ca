package app.mirobex.click;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.lorvenor.picture.beautify.app.activity.tool.mirobex.MiroBexActivity;

public final class MiroBexBackClickListener implements View.OnClickListener {
    public final MiroBexActivity activity;

    public MiroBexBackClickListener(MiroBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // g_3 is resolved on ComponentActivity, so a same-named field in MiroBexActivity is
        // not used.
        ComponentActivity activity = this.activity;
        activity.g_3.a();
    }
}
