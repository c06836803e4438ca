/*
 * Binds a LinearLayout root that contains a TitleBarView. mapBindings fills a two-slot array, with
 * the root in slot 0 and the title bar placed in slot 1 by sViewsWithIds. Both slots go to
 * AbstractTitleBarBinding. The constructor then tags the root with this binding and requests a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class TitleBarBinding extends AbstractTitleBarBinding  {

    public static final SparseIntArray sViewsWithIds
     = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar_view, 1);
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.lorvenor.ui.widget.actionbar.TitleBarView) bindings[1]
            );
        // this.root resolves to the base-class field set from bindings[0], since this class
        // declares none of its own.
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
