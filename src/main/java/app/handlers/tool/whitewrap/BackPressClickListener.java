package app.handlers.tool.whitewrap;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.lorvenor.picture.beautify.app.activity.tool.whitewrap.WhiteWrapActivity;

/**
 * Tied to one activity. A click is passed on to that activity's back-press dispatcher.
 */
public final class BackPressClickListener implements View.OnClickListener {
    public final WhiteWrapActivity activity;

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    public BackPressClickListener(WhiteWrapActivity whiteWrapActivity) {
        this.activity = whiteWrapActivity;
    }
}
