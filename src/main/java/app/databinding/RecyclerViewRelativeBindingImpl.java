/*
 * Concrete RecyclerViewBinding for a layout whose root is a RelativeLayout holding one recycler
 * view. The recycler is found by id in slot 1 and passed up, and the root is tagged with this
 * binding. A rebind is then scheduled, and it only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class RecyclerViewRelativeBindingImpl extends RecyclerViewBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The recycler view takes slot 1, and the root fills slot 0.
        viewIdMap.put(R.id.recycler_view, 1);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1;

    public RecyclerViewRelativeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: root and recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }
    private RecyclerViewRelativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        // Slot 0 must be a RelativeLayout for this cast to succeed.
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // A nonzero flag keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the instance lock that every write here also takes.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
