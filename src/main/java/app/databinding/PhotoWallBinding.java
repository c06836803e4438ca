/*
 * Binds the photo wall layout. mapBindings fills an eight-slot array using viewIds, and the
 * private constructor hands those slots to PhotoWallBaseBinding. The binding is then stored on the
 * root view, and one pending change triggers a rebind. dirtyFlags is read and cleared under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.actionbar.TitleBarView;
import com.lorvenor.ui.widget.imageview.PinchImageView;
import com.lorvenor.ui.widget.lineview.GridLineView;

import androidx.databinding.DataBindingComponent;

public class PhotoWallBinding extends PhotoWallBaseBinding {
    /**
     * Holds the slot numbers for the seven views that have ids. Slot 0 is the root, so mapBindings
     * is called with 8.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.title_bar_view, 1);
        viewIds.put(R.id.iv_photowall_layout, 2);
        viewIds.put(R.id.frame_center, 3);
        viewIds.put(R.id.pinch_image_view, 4);
        viewIds.put(R.id.iv_love, 5);
        viewIds.put(R.id.gridlineview, 6);
        viewIds.put(R.id.rl_select_img, 7);
    }

    public PhotoWallBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private PhotoWallBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed by argument type, not in slot order. For example, slot 3 (frame_center)
        // goes to the FrameLayout argument, and slot 2 (iv_photowall_layout) goes to
        // photowallLayout.
        super(bindingComponent, view, 0, (FrameLayout) objArr[3], (GridLineView) objArr[6], (ImageView) objArr[5], (RelativeLayout) objArr[2], (PinchImageView) objArr[4], (RelativeLayout) objArr[7], (TitleBarView) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marked dirty before requestRebind() so the first pass sees a pending change.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Clears every dirty bit under the lock that hasPendingBindings() reads with.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction until executeBindings() runs. dirtyFlags starts nonzero, and
     * only executeBindings() sets it to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
