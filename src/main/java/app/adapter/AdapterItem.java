/*
 * One list row: a final data payload and a link to its MultiTypeAdapter, which subclasses bind
 * into their view holder type.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterItem<DATA, VH extends RecyclerView.ViewHolder> {
    public MultiTypeAdapter adapter;
    public final DATA data;

    public AdapterItem() {
        this(null);
    }

    public abstract void bindView(VH vh, int position);

    public View createView(ViewGroup viewGroup) {
        return null;
    }

    public int getSpanSize() {
        return 0;
    }

    /**
     * Returns -1 unless overridden, like the other defaults here: no view and span size 0.
     */
    public int getViewType() {
        return -1;
    }

    public void onViewDetached(VH vh) {
    }

    public AdapterItem(DATA data) {
        this.data = data;
    }
}
