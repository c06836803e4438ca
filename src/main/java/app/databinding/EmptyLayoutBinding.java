/*
 * Binds a layout whose only mapped view is its ConstraintLayout root. The public constructor maps
 * the view tree into an array. The private constructor casts slot 0, tags the root with this
 * binding and requests a rebind. executeBindings touches no view and only clears the dirty flags
 * that hasPendingBindings reads under the same lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class EmptyLayoutBinding extends AbstractEmptyLayoutBinding  {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public EmptyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The array has length 1 and the id map is null, so slot 0, the root, is the only entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private EmptyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
