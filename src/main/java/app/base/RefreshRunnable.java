/*
 * Runnable that starts a refresh on the list fragment's refresh layout each time it runs.
 */
package app.base;

import com.lorvenor.ui.widget.refresh.RefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements Runnable {
  public final ListFragment fragment;

  public RefreshRunnable(ListFragment listFragment) {
    this.fragment = listFragment;
  }

  @Override
  public final void run() {
    ListFragment listFragment = this.fragment;
    Intrinsics.checkNotNullParameter(listFragment, "this$0");
    RefreshLayout refreshLayout = listFragment.refreshLayout;
    // refreshLayout is late-initialised; running before it is set throws
    // UninitializedPropertyAccessException.
    if (refreshLayout != null) {
      refreshLayout.startRefresh();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
      throw null;
    }
  }
}
