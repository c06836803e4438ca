/*
 * Binds a layout whose RelativeLayout root holds one RecyclerView, which is passed up to
 * RecyclerBaseBinding as the recyclerView field. Construction maps the views, stores the binding
 * on the root view, sets dirtyFlags to 1 and requests a rebind. hasPendingBindings() reports true
 * until executeBindings() resets the flags, and both run under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class TextColorBinding extends RecyclerBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;

    static {
        // Filled in the static block before any constructor can read it. text_color_recycler_view
        // maps to slot 1 of the two-slot array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.text_color_recycler_view, 1);
    }

    public TextColorBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIds));
    }

    private TextColorBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RecyclerView) objArr[1]);
        this.rootLayout = (RelativeLayout) objArr[0];
        // The root's tag is cleared before the binding itself is stored under R.id.dataBinding.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marked dirty before requestRebind() so the first pass sees a pending change.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Resets the flags under the lock that hasPendingBindings() uses.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * True until executeBindings() clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
