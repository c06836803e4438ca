/*
 * Builds the preview screen's binding. A static table assigns twelve view ids to slots 1 to 12,
 * and mapBindings fills a thirteen-slot array with slot 0 for the root. The private constructor
 * casts each slot, passes it to the base constructor, tags the root, stores the binding on it and
 * requests a rebind. executeBindings and hasPendingBindings then share the dirtyFlags word under
 * the instance lock, and since nothing is bound, executing only clears it.
 */
package app.mediapicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;
import com.lorvenor.lib.mediapicker.widget.MediaCheckView;
import com.lorvenor.lib.mediapicker.widget.MediaHackyViewPager;

public class MediaPreviewBindingImpl extends MediaPreviewBinding {

    /**
     * Slot numbers must agree with the indexes cast in the private constructor. For example,
     * preview_check_view is 12, and bindings[12] becomes the MediaCheckView.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.preview_viewpager, 1);
        viewIds.put(R.id.preview_head_layout, 2);
        viewIds.put(R.id.preview_head_left_layout, 3);
        viewIds.put(R.id.preview_head_left_bt_layout, 4);
        viewIds.put(R.id.preview_head_left_bt_text, 5);
        viewIds.put(R.id.preview_head_left_title, 6);
        viewIds.put(R.id.preview_head_title, 7);
        viewIds.put(R.id.preview_head_right_bt_layout, 8);
        viewIds.put(R.id.preview_head_right_bt_text, 9);
        viewIds.put(R.id.preview_bottom_layout, 10);
        viewIds.put(R.id.preview_check_layout, 11);
        viewIds.put(R.id.preview_check_view, 12);
    }

    public MediaPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count: the root plus twelve mapped ids. No include layouts are described,
        // hence the null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private MediaPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters: bindings[10], the bottom layout,
        // comes first, and bindings[1], the pager, comes last.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[10], (LinearLayout) bindings[11],
                (MediaCheckView) bindings[12], (RelativeLayout) bindings[2], (RelativeLayout) bindings[4],
                (TextView) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[6],
                (RelativeLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[7],
                (MediaHackyViewPager) bindings[1]
        );
        // Starts with every bit set, then drops to 1 under the lock before requestRebind() runs.
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag("layout/mp_act_preview_0");
        // Storing the binding on the root under R.id.dataBinding means it can be fetched back from
        // the view alone.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Clears every pending flag under the same lock that hasPendingBindings() reads with.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * True while any dirty bit remains, such as the 1 set during construction, until
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
