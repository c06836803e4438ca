/*
 * Holds an EmptyView, a ContentLoadingProgressBar and a RecyclerView from one layout as final
 * public fields. The caller passes the views in. The constructor forwards the first three
 * arguments to ViewDataBinding and then stores each view unchanged, so the fields never change
 * afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyRecyclerBinding extends ViewDataBinding {

    public final com.lorvenor.ui.widget.empty.EmptyView emptyView;
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public AbstractEmptyRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lorvenor.ui.widget.empty.EmptyView emptyView
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

}
