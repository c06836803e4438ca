/*
 * Binding for the photo-wall crop screen. The public constructor maps the layout's views into a
 * 16-slot array using sViewsWithIds. The private constructor then casts each slot to its type and
 * passes it to AbstractPhotoWallBinding, keeping the LinearLayout at slot 0 as root. Dirty flags
 * start with one bit set and requestRebind is called. executeBindings only clears the flags, and
 * hasPendingBindings reports whether any flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class PicCropBinding extends AbstractPhotoWallBinding  {

    /**
     * Keys are view ids and values are slots in the array returned by mapBindings; the private
     * constructor reads those same slots.
     */
    public static final SparseIntArray sViewsWithIds
     = new SparseIntArray();
    static {
        // Indexes are not in name order. glt9 gets 6 and glt1 gets 14, while glt6 (8) and glt7 (9)
        // are swapped relative to their neighbours.
        sViewsWithIds.put(R.id.title_bar_view, 1);
        sViewsWithIds.put(R.id.iv_photowall_layout, 2);
        sViewsWithIds.put(R.id.iv_photowall, 3);
        sViewsWithIds.put(R.id.gridlineview, 4);
        sViewsWithIds.put(R.id.hs_wall, 5);
        sViewsWithIds.put(R.id.glt9, 6);
        sViewsWithIds.put(R.id.glt8, 7);
        sViewsWithIds.put(R.id.glt6, 8);
        sViewsWithIds.put(R.id.glt7, 9);
        sViewsWithIds.put(R.id.glt5, 10);
        sViewsWithIds.put(R.id.glt4, 11);
        sViewsWithIds.put(R.id.glt3, 12);
        sViewsWithIds.put(R.id.glt2, 13);
        sViewsWithIds.put(R.id.glt1, 14);
        // Slot 15 is passed to the superclass as the second RelativeLayout, after
        // iv_photowall_layout at slot 2.
        sViewsWithIds.put(R.id.rl_select_img, 15);
    }
    // views
    public final android.widget.LinearLayout root;

    public PicCropBinding(DataBindingComponent bindingComponent, View root) {
        // The count 16 is the highest index, 15 for rl_select_img, plus one for the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    /**
     * Each cast must match the slot's view type, or a ClassCastException is thrown while the
     * binding is built.
     */
    private PicCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // gridLine1 through gridLine9 take indexes 14, 13, 12, 11, 10, 8, 9, 7, 6. Moving any id
        // in the table above means updating the matching index here, or the wrong grid view lands
        // in that field.
        super(bindingComponent, root, 0
            , (com.lorvenor.ui.widget.lineview.GridLineTypeView) bindings[14]
            , (com.lorvenor.ui.widget.lineview.GridLineTypeView) bindings[13]
            , (com.lorvenor.ui.widget.lineview.GridLineTypeView) bindings[12]
            , (com.lorvenor.ui.widget.lineview.GridLineTypeView) bindings[11]
            , (com.lorvenor.ui.widget.lineview.GridLineTypeView) bindings[10]
            , (com.lorvenor.ui.widget.lineview.GridLineTypeView) bindings[8]
            , (com.lorvenor.ui.widget.lineview.GridLineTypeView) bindings[9]
            , (com.lorvenor.ui.widget.lineview.GridLineTypeView) bindings[7]
            , (com.lorvenor.ui.widget.lineview.GridLineTypeView) bindings[6]
            , (com.lorvenor.ui.widget.lineview.GridLineView) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (com.lorvenor.ui.widget.imageview.PinchImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.lorvenor.ui.widget.actionbar.TitleBarView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and the view keeps only the dataBinding-keyed tag,
        // through which the binding can be found from its root.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Setting bit 0 under the lock marks one rebind as pending, so hasPendingBindings reports
        // true until executeBindings runs.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Binds nothing; it only resets the flags, so pending becomes false.
     */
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
