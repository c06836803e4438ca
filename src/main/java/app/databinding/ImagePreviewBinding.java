/*
 * Binds the image-preview layout. The static sViewsWithIds table assigns three view ids to slots 1
 * to 3. The public constructor has ViewDataBinding.mapBindings fill a four-slot array from the
 * view tree. The private constructor casts each slot to its view type for
 * AbstractImagePreviewBinding, keeps slot 0 as root, registers itself as the root's dataBinding
 * tag and requests a rebind. executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class ImagePreviewBinding extends AbstractImagePreviewBinding  {

    public static final SparseIntArray sViewsWithIds
     = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar_view, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.iv_pic_download, 3);
    }
    // views
    public final android.widget.RelativeLayout root;

    public ImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: slot 3 for
        // imageView, then slot 1 for the title bar and slot 2 for the pager.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.lorvenor.ui.widget.actionbar.TitleBarView) bindings[1]
            , (com.lorvenor.ui.widget.viewpager.SafeViewPager) bindings[2]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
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
