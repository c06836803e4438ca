/*
 * Zero-argument Kotlin function that gates paging on a list fragment. While the refresh header is
 * refreshing, it ends the pending load-more; otherwise it advances the page and runs the supplied
 * callback.
 */
package app.base;

import ui.refresh.header.RefreshHeaderBase;
import ui.refresh.header.RefreshState;
import com.lorvenor.ui.widget.recycler.SmRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshCheckAction extends Lambda implements Function0 {
  public final Function0<Unit> callback;
  public final ListFragment fragment;

  public RefreshCheckAction(ListFragment listFragment, Function0<Unit> callback) {
    // Arity 0 for the Kotlin Lambda base, matching Function0.
    super(0);
    this.fragment = listFragment;
    this.callback = callback;
  }

  @Override
  public Object invoke() {
    ListFragment listFragment = this.fragment;
    RefreshHeaderBase refreshHeaderBase = listFragment.refreshHeaderView;
    String str = "recyclerView";
    if (refreshHeaderBase == null) {
      // refreshHeaderView and recyclerView are late-initialised; reading either before it is set
      // throws UninitializedPropertyAccessException.
      Intrinsics.throwUninitializedPropertyAccessException("refreshHeaderView");
      throw null;
    } else if (refreshHeaderBase.getState() == RefreshState.STATE_REFRESH) {
      SmRecyclerView smRecyclerView = listFragment.recyclerView;
      if (smRecyclerView != null) {
        // Ends the load with false and leaves pageIndex untouched, so no page request runs during
        // a header refresh.
        smRecyclerView.loadFinished(false);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
      }
    } else {
      // Incremented before the callback so the callback sees the next page; for example, 1 becomes
      // 2.
      listFragment.pageIndex++;
      this.callback.invoke();
    }
    return Unit.INSTANCE;
  }
}
