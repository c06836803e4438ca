/*
 * Click listener that calls the list fragment's start() on every click of the bound view.
 */
package app.base;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
  public final ListFragment fragment;

  public RetryClickListener(ListFragment listFragment) {
    this.fragment = listFragment;
  }

  @Override
  public final void onClick(View view) {
    ListFragment listFragment = this.fragment;
    // Throws when the captured fragment is null, before start() is reached.
    Intrinsics.checkNotNullParameter(listFragment, "this$0");
    listFragment.start();
  }
}
