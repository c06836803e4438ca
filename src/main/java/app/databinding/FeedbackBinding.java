/*
 * Builds the feedback binding from an inflated view. mapBindings fills a three-slot array, and the
 * private constructor casts those slots into fields. It then marks one change pending and asks for
 * a rebind. hasPendingBindings() and executeBindings() share dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.actionbar.TitleBarView;

import androidx.databinding.DataBindingComponent;

public class FeedbackBinding extends FeedbackBaseBinding {
    /**
     * Maps each layout id to its slot in the mapBindings array: the title bar goes to slot 1 and
     * the input to slot 2. Slot 0 is left for the root view.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.title_bar_view, 1);
        viewIds.put(R.id.feedback_input_et, 2);
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, View view) {
        // The size 3 covers slot 0 plus the two ids in viewIds, and any higher slot index would
        // need a larger array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super( bindingComponent, view, 0, (EditText) objArr[2], (TitleBarView) objArr[1]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marked dirty before requestRebind() so the first pass sees a pending change.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Clears the flags under the lock that hasPendingBindings() reads with.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * True until executeBindings() has cleared the flags.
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
