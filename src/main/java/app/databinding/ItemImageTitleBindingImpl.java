/*
 * Concrete binding for the image-and-title layout. The public constructor collects views from the
 * inflated tree, and the private one casts them into the base fields, tags the root and schedules
 * a rebind. No variables are bound, so a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class ItemImageTitleBindingImpl extends ItemImageTitleBinding  {

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.item_image, 1);
        viewIdMap.put(R.id.item_title, 2);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public ItemImageTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot count 3 is the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private ItemImageTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Tagging the root with this binding lets a later lookup on that view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Any nonzero value marks a bind as pending, so hasPendingBindings reports true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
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
}
