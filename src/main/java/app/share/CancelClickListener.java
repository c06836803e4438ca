/*
 * Click listener for the share dialog's cancel label; a click only dismisses the dialog and
 * reports no platform to the callback.
 */
package app.share;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
  public final ShareDialog dialog;

  public CancelClickListener(ShareDialog shareDialog) {
    this.dialog = shareDialog;
  }

  @Override
  public final void onClick(View view) {
    ShareDialog shareDialog = this.dialog;
    Intrinsics.checkNotNullParameter(shareDialog, "this$0");
    shareDialog.dismiss();
  }
}
