/*
 * Click listener for the dialog's QQ row: it reports platform code 2 to the share callback, then
 * closes the dialog.
 */
package app.share;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class QqClickListener implements View.OnClickListener {
  public final ShareDialog dialog;

  public QqClickListener(ShareDialog shareDialog) {
    this.dialog = shareDialog;
  }

  @Override
  public final void onClick(View view) {
    ShareDialog shareDialog = this.dialog;
    Intrinsics.checkNotNullParameter(shareDialog, "this$0");
    ShareDialog.ShareCallback shareCallback = shareDialog.callback;
    // With no callback set, the click still dismisses the dialog.
    if (shareCallback != null) {
      shareCallback.onPlatformSelected(2);
    }
    shareDialog.dismiss();
  }
}
