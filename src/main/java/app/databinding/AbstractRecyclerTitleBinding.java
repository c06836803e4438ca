/*
 * Holds the RecyclerView of a list layout that also has a title bar, as a final public field.
 * RecyclerTitleBinding builds it, passing bindings[2] for the list and bindings[1] for the title
 * bar.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecyclerTitleBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public AbstractRecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.lorvenor.ui.widget.actionbar.TitleBarView titleBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
