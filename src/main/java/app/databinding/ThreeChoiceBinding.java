/*
 * Binds the three-choice layout. mapBindings fills seven slots: slot 0 is the LinearLayout root
 * and slots 1 to 6 are the views with ids. The private constructor reorders those slots into
 * ThreeChoiceBaseBinding's parameter order. The binding is then stored on the root view,
 * mDirtyFlags is set to 1 and a rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class ThreeChoiceBinding extends ThreeChoiceBaseBinding {
    /**
     * Slots run left, center, right, with each layout followed by its ImageView: layout_left is 1,
     * left_choosed is 2, and so on up to right_choosed at 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.layout_left, 1);
        sViewsWithIds.put(R.id.left_choosed, 2);
        sViewsWithIds.put(R.id.layout_center, 3);
        sViewsWithIds.put(R.id.center_choosed, 4);
        sViewsWithIds.put(R.id.layout_right, 5);
        sViewsWithIds.put(R.id.right_choosed, 6);
    }

    public ThreeChoiceBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ThreeChoiceBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The base constructor takes the center image first, then the center, left and right
        // layouts, then the left and right images. So slot 4 is passed first and slot 6 last.
        super((DataBindingComponent) bindingComponent, view, 0, (ImageView) objArr[4], (LinearLayout) objArr[3], (LinearLayout) objArr[1], (LinearLayout) objArr[5], (ImageView) objArr[2], (ImageView) objArr[6]);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marked dirty before requestRebind() so the first pass sees a pending change.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Clears every dirty bit under the lock that hasPendingBindings() reads with.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }
}
