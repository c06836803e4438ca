package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.iiitool.mhzs.R;

import d.j.c_2;

/**
 * Slot 0 is the root RelativeLayout and slot 1 is text_color_recycler_view, so two slots are
 * mapped.
 */
public class TextColorBinding extends RecyclerBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.text_color_recycler_view, 1);
    }

    public TextColorBinding(c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.f(bindingComponent, view, 2, viewIds));
    }

    private TextColorBinding(c_2 bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RecyclerView) objArr[1]);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marked dirty before h() so the first pass sees a pending change.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        h();
    }

    /**
     * Resets the flags under the lock that c() uses.
     */
    @Override
    public void a() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * True until a() clears the flags.
     */
    @Override
    public boolean c() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
