package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import base.binding.BindingComponent;

/**
 * Binding for a LinearLayout root holding magic_indicator at index 1 and view_pager at index 2.
 */
public class IndicatorPagerBinding extends AbstractIndicatorPagerBinding  {

    public static final SparseIntArray sViewsWithIds
     = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.magic_indicator, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    public final android.widget.LinearLayout root;

    public IndicatorPagerBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 3, sViewsWithIds));
    }
    private IndicatorPagerBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvenor.ui.widget.indicator.MagicIndicator) bindings[1]
            , (com.lorvenor.ui.widget.viewpager.NoScrollViewPager) bindings[2]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Set inside the same lock that a() and c() take. mDirtyFlags is public, so writes outside
        // these blocks bypass that lock.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        h();
    }
    @Override
    public void a() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean c() {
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
