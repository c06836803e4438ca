/*
 * Builds the picker screen's binding from an inflated layout. A static table maps fifteen view ids
 * to slots 1 to 15, and mapBindings fills a sixteen-slot array in which slot 0 is the root. The
 * private constructor casts each slot to the view type the base constructor expects, tags the root
 * and requests a first rebind. executeBindings and hasPendingBindings share the dirtyFlags word
 * under the instance lock, and because nothing is bound, executing only clears the flags.
 */
package app.mediapicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.iiitool.mhzs.R;

public class MediaPickerBindingImpl extends MediaPickerBinding {

    /**
     * Slot numbers here must agree with the array indexes cast in the private constructor. For
     * example, folder_text maps to 13, and bindings[13] is cast to TextView for folderText.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.head_layout, 1);
        viewIds.put(R.id.head_left_layout, 2);
        viewIds.put(R.id.head_left_bt_layout, 3);
        viewIds.put(R.id.head_left_bt_text, 4);
        viewIds.put(R.id.head_left_title, 5);
        viewIds.put(R.id.head_title, 6);
        viewIds.put(R.id.head_right_bt_layout, 7);
        viewIds.put(R.id.head_right_bt_text, 8);
        viewIds.put(R.id.layout_recyclerview, 9);
        viewIds.put(R.id.empty_view, 10);
        viewIds.put(R.id.bottom_layout, 11);
        viewIds.put(R.id.folder_layout, 12);
        viewIds.put(R.id.folder_text, 13);
        viewIds.put(R.id.preview_layout, 14);
        viewIds.put(R.id.preview_text, 15);
    }

    public MediaPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 16 is the array length: slot 0 for the root plus the fifteen ids in viewIds. No
        // include layouts are described, hence the null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIds));
    }

    private MediaPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: bindings[11]
        // comes first as bottomLayout, then bindings[10] as emptyView.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[11], (LinearLayout) bindings[10],
                (LinearLayout) bindings[12], (TextView) bindings[13], (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[2],
                (TextView) bindings[5], (RelativeLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[6],
                (RecyclerView) bindings[9], (LinearLayout) bindings[14], (TextView) bindings[15]
        );
        // Starts with every bit set, then drops to 1 under the lock before requestRebind() runs.
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        // Marks the root view with the layout key string this binding was built for.
        rootLayout.setTag("layout/mp_act_mediapicker_0");
        // Storing the binding under R.id.dataBinding lets code that holds only the root view get
        // the binding back.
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
     * Reports true while any dirty bit is set. Right after construction dirtyFlags is 1, so this
     * returns true until executeBindings has run.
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
