/*
 * Binds the main tab screen, whose RelativeLayout root holds a NoScrollViewPager, a bottom
 * RelativeLayout and a PageNavigationView. sViewsWithIds assigns those three ids to slots 1 to 3,
 * and mapBindings fills a four-slot array. The private constructor passes the slots to
 * PagerNavigationBinding in the order 2, 3, 1. It then tags the root and requests a rebind.
 * executeBindings and hasPendingBindings share the instance lock around mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class MainTabBinding extends PagerNavigationBinding  {

    /**
     * The values are array slots, not view ids. For example, the view with id viewPager lands at
     * bindings[1], which is why the private constructor reads the pager from there.
     */
    public static final SparseIntArray sViewsWithIds
     = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.bottomView, 2);
        sViewsWithIds.put(R.id.pageNavigationView, 3);
    }
    // views
    public final android.widget.RelativeLayout root;

    public MainTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (com.lorvenor.ui.widget.bottomtab.PageNavigationView) bindings[3]
            , (com.lorvenor.ui.widget.viewpager.NoScrollViewPager) bindings[1]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The field initializer set all 64 bits after the super call. This leaves only bit 0 set,
        // so hasPendingBindings() reports true until executeBindings() runs.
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
