/*
 * Concrete binding for an indicator-plus-ViewPager layout. The views are collected by id into a
 * three-slot array, cast in slot order into the base fields, and the root is tagged with this
 * binding. A rebind is then scheduled, and it does nothing but clear the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.indicator.MagicIndicator;

import androidx.databinding.DataBindingComponent;

public class MagicIndicatorViewPagerBindingImpl extends MagicIndicatorViewPagerBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 and 2 must match the casts in the private constructor.
        viewIdMap.put(R.id.magic_indicator, 1);
        viewIdMap.put(R.id.view_pager, 2);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public MagicIndicatorViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private MagicIndicatorViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MagicIndicator) bindings[1]
                , (ViewPager) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared, and the binding is kept under R.id.dataBinding instead.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Nonzero means pending; hasPendingBindings stays true until executeBindings clears
            // it.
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
        // Reads the flags under the instance lock that guards every write in this class.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
