/*
 * Concrete binding for a layout with an indicator above a no-scroll pager. The public constructor
 * maps the inflated tree into a three-slot array, and the private one casts the views into the
 * base fields. It then tags the root and schedules a first rebind. With no bound variables, a
 * rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.indicator.MagicIndicator;
import com.lorvenor.ui.widget.viewpager.NoScrollViewPager;

import androidx.databinding.DataBindingComponent;

public class MagicIndicatorNoScrollPagerBindingImpl extends MagicIndicatorNoScrollPagerBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Indicator goes to slot 1 and pager to slot 2; the casts below must use the same indices.
        viewIdMap.put(R.id.magic_indicator, 1);
        viewIdMap.put(R.id.view_pager, 2);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public MagicIndicatorNoScrollPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 is the root plus the two views listed in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private MagicIndicatorNoScrollPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MagicIndicator) bindings[1]
                , (NoScrollViewPager) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root so a lookup on that view returns it.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Starts from -1 at field init; the constructor narrows it to one pending bit before
            // requesting a rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views take data here, so executing the bind only resets the flags to zero.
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
