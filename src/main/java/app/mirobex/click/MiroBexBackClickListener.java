/*
 * Forwards a tap on the back control to the activity's OnBackPressedDispatcher, so it takes the
 * same path as the system back gesture.
 */
package app.mirobex.click;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.lorvenor.picture.beautify.app.activity.tool.mirobex.MiroBexActivity;

public final class MiroBexBackClickListener implements View.OnClickListener {
    /**
     * Activity whose dispatcher receives the press; fixed at construction.
     */
    public final MiroBexActivity activity;

    public MiroBexBackClickListener(MiroBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The back-press dispatcher runs the registered callbacks, else finishes the activity.
        ComponentActivity activity = this.activity;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
