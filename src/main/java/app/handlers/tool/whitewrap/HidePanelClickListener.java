/*
 * On click, shows v1 and hsBb1 and hides v2 and hsBb2, the mirror of ShowPanelClickListener.
 * INVISIBLE keeps each hidden view's layout space, so the surrounding layout does not shift when
 * the pairs swap.
 */
package app.handlers.tool.whitewrap;

import android.view.View;

import app.databinding.AbstractPhotoEditBinding;

import com.lorvenor.picture.beautify.app.activity.tool.whitewrap.WhiteWrapActivity;

public final class HidePanelClickListener implements View.OnClickListener {
    public final WhiteWrapActivity activity;

    @Override
    public final void onClick(View view) {
        WhiteWrapActivity whiteWrapActivity = this.activity;
        ((AbstractPhotoEditBinding) whiteWrapActivity.binding).v1.setVisibility(View.VISIBLE);
        ((AbstractPhotoEditBinding) whiteWrapActivity.binding).v2.setVisibility(View.INVISIBLE);
        ((AbstractPhotoEditBinding) whiteWrapActivity.binding).hsBb1.setVisibility(View.VISIBLE);
        ((AbstractPhotoEditBinding) whiteWrapActivity.binding).hsBb2.setVisibility(View.INVISIBLE);
    }

    public HidePanelClickListener(WhiteWrapActivity whiteWrapActivity) {
        this.activity = whiteWrapActivity;
    }
}
