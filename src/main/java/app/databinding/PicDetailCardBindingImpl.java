/*
 * Concrete binding for the picture-detail card layout. The card and the image are found by id and
 * passed to the base constructor, and the RelativeLayout root is tagged with this binding. A
 * rebind is then scheduled, and with no variables it only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class PicDetailCardBindingImpl extends PicDetailCardBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The card takes slot 1 and the image slot 2, so the constructor reads slot 2 first for
        // the image argument.
        viewIdMap.put(R.id.pic_content, 1);
        viewIdMap.put(R.id.iv_pic_detail, 2);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1;

    public PicDetailCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, card and image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private PicDetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (CardView) bindings[1]
        );
        // Slot 0 holds the root, which must be a RelativeLayout for this cast.
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Records this binding on the root so a lookup on that view finds it.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks a pending bind so requestRebind has work to schedule.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
