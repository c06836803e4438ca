/*
 * Concrete binding for a LinearLayout root that holds a single recycler view. The view is found by
 * id in slot 1 and stored through the base constructor, and the root is tagged with this binding.
 * A first rebind is then scheduled, and it only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class RecyclerViewLinearBindingImpl extends RecyclerViewLinearBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // One mapped view; slot 0 stays for the root.
        viewIdMap.put(R.id.recycler_view, 1);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public RecyclerViewLinearBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }
    private RecyclerViewLinearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Lets a lookup on the root view return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Sets a pending bit so requestRebind has a bind to run.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only zeroes the flags under the lock.
            dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
