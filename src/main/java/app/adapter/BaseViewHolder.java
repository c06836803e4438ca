/*
 * Caches child views by id so repeated findView calls skip the tree search.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * A miss searches itemView and caches the result; a cached null still reads as a miss, so
     * absent ids are searched on each call.
     */
    public final <T extends View> T findView(int id) {
        T found;
        T view = (T) this.views.get(id);
        if (view == null) {
            view = (T) this.itemView.findViewById(id);
            this.views.put(id, view);
        }
        return (!(view instanceof View) || (found = view) == null) ? null : found;
    }
}
