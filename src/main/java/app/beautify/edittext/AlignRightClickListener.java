package app.beautify.edittext;

import android.view.View;

/**
 * Click handler that passes layout value 3 to the fragment. The left and center listeners differ
 * only in passing 1 and 2.
 */
public final class AlignRightClickListener implements View.OnClickListener {
    public final TextLayoutFragment fragment;

    public AlignRightClickListener(TextLayoutFragment textLayoutFragment) {
        this.fragment = textLayoutFragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextLayoutFragment fragment = this.fragment;
        TextLayoutFragment.Companion companion = TextLayoutFragment.Companion;
        fragment.setTextLayout(3);
    }
}
