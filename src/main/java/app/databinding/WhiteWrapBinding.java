/*
 * Binds the white-wrap editing layout onto ToolPageBinding. mapBindings fills a seventeen-slot
 * array from viewIds, and the private constructor passes those slots to the base constructor. It
 * then stores this binding on the root view and requests a rebind with one change pending.
 * executeBindings() and hasPendingBindings() read and reset dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.actionbar.TitleBarView;
import com.lorvenor.ui.widget.imageview.RadiusImageView;
import com.lorvenor.ui.widget.imageview.RatioImageView;
import com.lorvenor.ui.widget.sticker.StickerView;

import androidx.databinding.DataBindingComponent;

public class WhiteWrapBinding extends ToolPageBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 sets every bit. The constructor lowers it to 1 before requestRebind() runs.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root, so the sixteen ids here take slots 1 to 16, and mapBindings is
        // called with 17.
        viewIds.put(R.id.title_bar_view, 1);
        viewIds.put(R.id.base_layout, 2);
        viewIds.put(R.id.base_rect, 3);
        viewIds.put(R.id.canvas_layout, 4);
        viewIds.put(R.id.iv_bg, 5);
        viewIds.put(R.id.base_line, 6);
        viewIds.put(R.id.iv_arrow_left, 7);
        viewIds.put(R.id.iv_arrow_right, 8);
        viewIds.put(R.id.et_title, 9);
        viewIds.put(R.id.sticker_view, 10);
        viewIds.put(R.id.iv_head, 11);
        viewIds.put(R.id.content, 12);
        viewIds.put(R.id.rg_tool, 13);
        viewIds.put(R.id.tab_text, 14);
        viewIds.put(R.id.tab_pendant, 15);
        viewIds.put(R.id.tab_background, 16);
    }

    public WhiteWrapBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                (DataBindingComponent) bindingComponent, (View) view, 17, null, (SparseIntArray) viewIds));
    }

    private WhiteWrapBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed by argument type: canvas_layout (4) becomes canvasLayout, iv_bg (5)
        // becomes background and et_title (9) becomes titleEdit. The three tab buttons are passed
        // in reverse order, slot 16 first and slot 14 last.
        super(bindingComponent, view, 0, (RelativeLayout) objArr[2], (View) objArr[6], (RatioImageView) objArr[3],
                (RelativeLayout) objArr[4], (FrameLayout) objArr[12], (EditText) objArr[9],
                (ImageView) objArr[7], (ImageView) objArr[8], (ImageView) objArr[5],
                (RadiusImageView) objArr[11], (LinearLayout) objArr[0], (RadioGroup) objArr[13],
                (StickerView) objArr[10], (RadioButton) objArr[16],
                (RadioButton) objArr[15], (RadioButton) objArr[14], (TitleBarView) objArr[1]);
        // rootLayout is not declared here. It is the inherited field that the base constructor has
        // just set from slot 0, so this line must stay after super().
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // One pending change makes hasPendingBindings() report dirty on the first pass through requestRebind().
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Clears every dirty bit under the same lock that hasPendingBindings() reads with.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction until executeBindings() sets dirtyFlags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
