/*
 * Binds the photo-editing layout. The static sViewsWithIds table gives 22 view ids the slots 1 to
 * 22, and mapBindings fills a 23-slot array from the LinearLayout root. The private constructor
 * casts all 22 mapped slots and passes them to AbstractPhotoEditBinding in that class's parameter
 * order. It then keeps slot 0 as root, tags the root view with this binding and schedules a
 * rebind. The two flag methods hold no view logic.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class PhotoEditBinding extends AbstractPhotoEditBinding  {

    /**
     * Slot numbers must be unique and below the array length of 23 used in the public constructor.
     * Adding a view means adding an entry here, raising that length and passing the new slot to
     * the base class.
     */
    public static final SparseIntArray sViewsWithIds
     = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar_view, 1);
        sViewsWithIds.put(R.id.rl_bb_option, 2);
        sViewsWithIds.put(R.id.pinch_image_view, 3);
        sViewsWithIds.put(R.id.ll_ratio1, 4);
        sViewsWithIds.put(R.id.v_1, 5);
        sViewsWithIds.put(R.id.ll_ratio2, 6);
        sViewsWithIds.put(R.id.v_2, 7);
        sViewsWithIds.put(R.id.rl_select_img, 8);
        sViewsWithIds.put(R.id.hs_bb_1, 9);
        sViewsWithIds.put(R.id.iv_bb1, 10);
        sViewsWithIds.put(R.id.iv_bb2, 11);
        sViewsWithIds.put(R.id.iv_bb3, 12);
        sViewsWithIds.put(R.id.iv_bb4, 13);
        sViewsWithIds.put(R.id.iv_bb5, 14);
        sViewsWithIds.put(R.id.iv_bb6, 15);
        sViewsWithIds.put(R.id.iv_bb7, 16);
        sViewsWithIds.put(R.id.hs_bb_2, 17);
        sViewsWithIds.put(R.id.btn_bb1, 18);
        sViewsWithIds.put(R.id.btn_bb2, 19);
        sViewsWithIds.put(R.id.btn_bb3, 20);
        sViewsWithIds.put(R.id.btn_bb4, 21);
        sViewsWithIds.put(R.id.btn_bb5, 22);
    }
    // views
    public final android.widget.LinearLayout root;

    public PhotoEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private PhotoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not the slots. The five buttons come first from
        // slots 18 to 22, then the scroll rows from slots 9 and 17, then the image views from
        // slots 10 to 16.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.lorvenor.ui.widget.imageview.PinchImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.lorvenor.ui.widget.actionbar.TitleBarView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the plain tag is cleared here. The keyed dataBinding tag set on the next line is
        // separate storage on the view and is not affected.
        this.root.setTag(null);
        // The library reads this keyed tag back to find the binding that owns a given root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // Clearing every bit makes hasPendingBindings() return false until something sets a flag again.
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
