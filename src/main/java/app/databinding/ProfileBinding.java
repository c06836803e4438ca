/*
 * Binds the profile screen, whose NestedScrollView root holds a ConstraintLayout header, a
 * CircleImageView and nine TextViews. mapBindings fills a twelve-slot array, with the root in slot
 * 0 and the eleven id-mapped views in slots 1 to 11. The private constructor casts the slots for
 * AbstractProfileBinding, then tags the root and schedules a rebind. executeBindings only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class ProfileBinding extends AbstractProfileBinding  {

    public static final SparseIntArray sViewsWithIds
     = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_header_ll, 1);
        sViewsWithIds.put(R.id.iv_user_image, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_user_desc, 4);
        sViewsWithIds.put(R.id.op_feedback, 5);
        sViewsWithIds.put(R.id.op_share, 6);
        sViewsWithIds.put(R.id.op_kefu, 7);
        sViewsWithIds.put(R.id.op_about, 8);
        sViewsWithIds.put(R.id.op_user_service, 9);
        sViewsWithIds.put(R.id.op_user_privacy, 10);
        sViewsWithIds.put(R.id.op_setting, 11);
    }
    // views
    public final androidx.core.widget.NestedScrollView root;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by AbstractProfileBinding. The nine TextView slots go in as 8,
        // 5, 7, 11, 6, 10, 9, 4, 3, so a mixed-up pair still compiles, because every one of them
        // is a TextView.
        super(bindingComponent, root, 0
            , (com.lorvenor.ui.widget.imageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the layout root. This field keeps it typed as NestedScrollView, while the base
        // class receives only the mapped child views.
        this.root = (androidx.core.widget.NestedScrollView) bindings[0];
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
