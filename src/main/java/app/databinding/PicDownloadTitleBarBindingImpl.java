/*
 * Concrete binding for a FrameLayout that holds a title bar and two image views. The views are
 * collected by id into a four-slot array and passed to the base constructor in parameter order,
 * not slot order. The root is then tagged and a rebind scheduled that only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.actionbar.TitleBarView;

import androidx.databinding.DataBindingComponent;

public class PicDownloadTitleBarBindingImpl extends PicDownloadTitleBarBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots: detail image 1, title bar 2, download image 3. The constructor passes slot 1,
        // then 3, then 2 to match its parameter order.
        viewIdMap.put(R.id.iv_pic_detail, 1);
        viewIdMap.put(R.id.title_bar_view, 2);
        viewIdMap.put(R.id.iv_pic_download, 3);
    }

    public final FrameLayout rootLayout;
    public long dirtyFlags = -1;

    public PicDownloadTitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private PicDownloadTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TitleBarView) bindings[2]
        );
        // Slot 0 is the root and must be a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Nonzero marks a bind as pending until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so the bind just zeroes the flags.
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
