/*
 * Forwards a title tap to the adapter's current selection listener, together with the index fixed
 * when the title was created.
 */
package app.beautify.edittext;

import android.view.View;

public final class IndicatorItemClickListener implements View.OnClickListener {
    public final IndicatorAdapter adapter;
    /**
     * Zero-based position of the title, the same index used for its label.
     */
    public final int index2;

    public IndicatorItemClickListener(IndicatorAdapter indicatorAdapter, int i) {
        this.adapter = indicatorAdapter;
        this.index2 = i;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read at click time rather than at construction, so a listener set later still receives
        // taps; if it is null, the tap is ignored.
        IndicatorAdapter.OnItemSelectedListener onItemSelectedListener = this.adapter.itemListener;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this.index2);
        }
    }
}
