/*
 * Binds a layout with a LinearLayout root and one SeekBar. mapBindings fills a two-slot array:
 * slot 0 is the root, and slot 1 is the seek bar found through viewIds. The constructor then
 * stores this binding on the view, marks one change pending and requests a rebind, after which
 * executeBindings() clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBindingComponent;

public class SeekBarBinding extends SeekBarBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.seek_bar, 1);
    }

    public SeekBarBinding(DataBindingComponent bindingComponent, View view) {
        // Array size 2 is the root slot plus the single id in viewIds, so adding an id to the
        // static block means raising this count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIds));
    }

    private SeekBarBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (SeekBar) objArr[1]);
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
