package app.beautify.edittext;

import android.view.View;

/**
 * Click handler that passes layout value 1 to the fragment. It matches the center and right
 * listeners except for this value.
 */
public final class AlignLeftClickListener implements View.OnClickListener {
    public final TextLayoutFragment fragment;

    public AlignLeftClickListener(TextLayoutFragment textLayoutFragment) {
        this.fragment = textLayoutFragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextLayoutFragment fragment = this.fragment;
        TextLayoutFragment.Companion companion = TextLayoutFragment.Companion;
        fragment.setTextLayout(1);
    }
}
