/*
 * Holds a layout's root LinearLayout and its TitleBarView as final public fields. TitleBarBinding
 * passes bindings[0] and bindings[1] here, then uses root to clear the view's plain tag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBarBinding extends ViewDataBinding {

    public final android.widget.LinearLayout root;
    public final com.lorvenor.ui.widget.actionbar.TitleBarView titleBarView;

    public AbstractTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout root
        , com.lorvenor.ui.widget.actionbar.TitleBarView titleBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleBarView = titleBarView;
    }

}
