/*
 * Base binding class that holds the views of a list page: a refresh layout, a recycler view, an
 * empty view, a loading bar and a container. Subclasses look these views up and pass them to the
 * constructor. The constructor stores them in final fields after the superclass receives the root
 * and the count of observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.lorvenor.ui.widget.empty.EmptyView;
import com.lorvenor.ui.widget.recycler.SmRecyclerView;
import com.lorvenor.ui.widget.refresh.RefreshLayout;

public abstract class PageBindingBase extends ViewDataBinding {
    public final ContentLoadingProgressBar progressBar;
    public final EmptyView emptyView;
    public final FrameLayout container;
    public final SmRecyclerView recyclerView;
    public final RefreshLayout refreshLayout;

    public PageBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ContentLoadingProgressBar progressBar, EmptyView emptyView, FrameLayout container, SmRecyclerView recyclerView, RefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
