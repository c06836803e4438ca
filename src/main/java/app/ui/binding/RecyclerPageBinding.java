/*
 * Concrete binding for a list page. VIEW_ID_MAP tells mapBindings which slot of a five-element
 * array each view id fills. The constructor tags the root with this binding and marks it dirty.
 * executeBindings then only clears that flag, and no expressions are evaluated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.empty.EmptyView;
import com.lorvenor.ui.widget.recycler.SmRecyclerView;
import com.lorvenor.ui.widget.refresh.RefreshLayout;

public class RecyclerPageBinding extends PageBindingBase {
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor; for example, slot 2
        // is read as the SmRecyclerView.
        VIEW_ID_MAP.put(R.id.refresh_layout, 1);
        VIEW_ID_MAP.put(R.id.recycler_view, 2);
        VIEW_ID_MAP.put(R.id.empty_view, 3);
        VIEW_ID_MAP.put(R.id.content_loading, 4);
    }

    public long dirtyFlags = -1L;

    public RecyclerPageBinding(DataBindingComponent component, View root) {
        // The array size of 5 covers slots 0 to 4, and slot 0, which no id in the map uses, is
        // read as the container.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEW_ID_MAP));
    }

    // The views are looked up once and handed to the base constructor.
    private RecyclerPageBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ContentLoadingProgressBar) bindings[4]
                , (EmptyView) bindings[3]
                , (FrameLayout) bindings[0]
                , (SmRecyclerView) bindings[2]
                , (RefreshLayout) bindings[1]
        );
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting the flag before requestRebind makes hasPendingBindings report true until
            // executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
