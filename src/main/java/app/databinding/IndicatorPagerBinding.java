/*
 * Binds a layout that pairs a MagicIndicator with a NoScrollViewPager inside a LinearLayout root.
 * mapBindings fills a three-slot array, with sViewsWithIds placing the indicator in slot 1 and the
 * pager in slot 2. The private constructor casts those slots for the base class and keeps slot 0
 * as root. It then tags the root with this binding and schedules a rebind, which ends in
 * executeBindings clearing the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class IndicatorPagerBinding extends AbstractIndicatorPagerBinding  {

    public static final SparseIntArray sViewsWithIds
     = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.magic_indicator, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    public final android.widget.LinearLayout root;

    public IndicatorPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private IndicatorPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvenor.ui.widget.indicator.MagicIndicator) bindings[1]
            , (com.lorvenor.ui.widget.viewpager.NoScrollViewPager) bindings[2]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Set inside the same lock that executeBindings() and hasPendingBindings() take. mDirtyFlags is public, so writes outside
        // these blocks bypass that lock.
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
