/*
 * Holds no view fields; the constructor only forwards the binding component, root view and
 * observable-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyLayoutBinding extends ViewDataBinding {

    public AbstractEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
