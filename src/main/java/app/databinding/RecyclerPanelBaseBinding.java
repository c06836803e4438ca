/*
 * Has the same shape as RecyclerBaseBinding: one final RecyclerView field, set by the constructor
 * after ViewDataBinding receives the root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerPanelBaseBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }
}
