/*
 * Concrete stub binding for the image-and-title layout. It finds the two views and the root in the
 * inflated tree and hands the views to a base constructor that keeps none of them. It then tags
 * the root and schedules a rebind that only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class ItemImageTitleStubBindingImpl extends ItemImageTitleStubBinding  {

    /**
     * Slot numbers returned by mapBindings; slot 0 is left for the root layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.item_image, 1);
        viewIdMap.put(R.id.item_title, 2);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public ItemImageTitleStubBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, image and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private ItemImageTitleStubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then records this binding on the root
        // view.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // A nonzero flag means hasPendingBindings returns true until the scheduled
            // executeBindings resets it.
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
        // The check runs under the same lock as the writes in the constructor and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
