/*
 * Concrete binding for a FrameLayout that stacks a recycler view, an empty view and a loading bar.
 * The public constructor maps them by id into a four-slot array. The private one passes the empty
 * view, loading bar and recycler view, in that order, to its superclass, then tags the root and
 * schedules a rebind that only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.empty.EmptyView;

import androidx.databinding.DataBindingComponent;

public class RecyclerEmptyLoadingBindingImpl extends AbstractEmptyRecyclerBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Recycler in slot 1, empty view in 2, loading bar in 3. The constructor reads slots 2, 3
        // and 1 to fit the superclass parameter order.
        viewIdMap.put(R.id.recycler_view, 1);
        viewIdMap.put(R.id.empty_view, 2);
        viewIdMap.put(R.id.loading_view, 3);
    }

    public final FrameLayout rootLayout;
    public long dirtyFlags = -1;

    public RecyclerEmptyLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private RecyclerEmptyLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EmptyView) bindings[2]
                , (ContentLoadingProgressBar) bindings[3]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's plain tag, then keeps this binding under R.id.dataBinding for later
        // lookups on the root.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Any nonzero flag makes hasPendingBindings return true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables, running the pending bind only resets the flags.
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
