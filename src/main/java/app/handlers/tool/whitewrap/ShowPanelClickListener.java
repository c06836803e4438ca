/*
 * On click, hides v1 and hsBb1 and shows v2 and hsBb2, the reverse of HidePanelClickListener, so
 * the two listeners switch between the same two view pairs. INVISIBLE rather than GONE keeps each
 * hidden view's space in the layout.
 */
package app.handlers.tool.whitewrap;

import android.view.View;

import app.databinding.AbstractPhotoEditBinding;

import com.lorvenor.picture.beautify.app.activity.tool.whitewrap.WhiteWrapActivity;

public final class ShowPanelClickListener implements View.OnClickListener {
    public final WhiteWrapActivity activity;

    @Override
    public final void onClick(View view) {
        WhiteWrapActivity whiteWrapActivity = this.activity;
        ((AbstractPhotoEditBinding) whiteWrapActivity.binding).v1.setVisibility(View.INVISIBLE);
        ((AbstractPhotoEditBinding) whiteWrapActivity.binding).v2.setVisibility(View.VISIBLE);
        ((AbstractPhotoEditBinding) whiteWrapActivity.binding).hsBb1.setVisibility(View.INVISIBLE);
        ((AbstractPhotoEditBinding) whiteWrapActivity.binding).hsBb2.setVisibility(View.VISIBLE);
    }

    public ShowPanelClickListener(WhiteWrapActivity whiteWrapActivity) {
        this.activity = whiteWrapActivity;
    }
}
