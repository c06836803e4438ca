/*
 * Holds a layout and a delay captured at construction. When run, it passes that delay to the
 * layout's onRefreshInternal.
 */
package ui.refresh.task;

import com.lorvenor.ui.widget.refresh.RefreshLayout;

public final class DelayedRefreshTask implements Runnable {
    public final RefreshLayout layout;
    public final int delay;

    public DelayedRefreshTask(RefreshLayout refreshLayout, int delay) {
        this.layout = refreshLayout;
        this.delay = delay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.layout.onRefreshInternal(this.delay);
    }
}
