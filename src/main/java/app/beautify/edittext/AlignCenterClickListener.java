package app.beautify.edittext;

import android.view.View;

/**
 * Click handler that passes layout value 2 to the fragment. It matches the left and right
 * listeners except for this value.
 */
public final class AlignCenterClickListener implements View.OnClickListener {
    public final TextLayoutFragment fragment;

    public AlignCenterClickListener(TextLayoutFragment textLayoutFragment) {
        this.fragment = textLayoutFragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextLayoutFragment fragment = this.fragment;
        TextLayoutFragment.Companion companion = TextLayoutFragment.Companion;
        fragment.setTextLayout(2);
    }
}
