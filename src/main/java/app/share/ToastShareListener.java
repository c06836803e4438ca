/*
 * Listener for Tencent QQ SDK share results that turns each outcome into a short toast. All three
 * callbacks reuse one static Toast in ToastHolder, replacing its text and showing it again. A new
 * message therefore replaces the visible one instead of queueing behind it.
 */
package app.share;

import android.widget.Toast;

import app.media.ToastHolder;
import app.session.AppContext;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import kotlin.jvm.internal.Intrinsics;

public final class ToastShareListener implements IUiListener {
  @Override
  public void onComplete(Object response) {
    // Chinese text meaning "share succeeded".
    String str = "分享成功";
    Intrinsics.checkNotNullParameter(str, "text");
    // The first message creates the shared toast from the application context.
    if (ToastHolder.toast == null) {
      ToastHolder.toast = Toast.makeText(AppContext.get(), str, 0);
    }
    Toast toast = ToastHolder.toast;
    Intrinsics.checkNotNull(toast);
    toast.setText(str);
    Toast toast2 = ToastHolder.toast;
    Intrinsics.checkNotNull(toast2);
    // 0 is Toast.LENGTH_SHORT, applied on every show because the shared toast is reused.
    toast2.setDuration(0);
    Toast toast3 = ToastHolder.toast;
    Intrinsics.checkNotNull(toast3);
    toast3.show();
  }

  @Override
  public void onError(UiError shareError) {
    // A null error shows nothing; a null errorMessage makes the Kotlin check throw
    // NullPointerException.
    if (shareError != null) {
      String str = shareError.errorMessage;
      Intrinsics.checkNotNullExpressionValue(str, "p0.errorMessage");
      Intrinsics.checkNotNullParameter(str, "text");
      if (ToastHolder.toast == null) {
        ToastHolder.toast = Toast.makeText(AppContext.get(), str, 0);
      }
      Toast toast = ToastHolder.toast;
      Intrinsics.checkNotNull(toast);
      toast.setText(str);
      Toast toast2 = ToastHolder.toast;
      Intrinsics.checkNotNull(toast2);
      toast2.setDuration(0);
      Toast toast3 = ToastHolder.toast;
      Intrinsics.checkNotNull(toast3);
      toast3.show();
    }
  }

  @Override
  public void onCancel() {
    // Chinese text meaning "share cancelled".
    String str = "取消分享";
    Intrinsics.checkNotNullParameter(str, "text");
    if (ToastHolder.toast == null) {
      ToastHolder.toast = Toast.makeText(AppContext.get(), str, 0);
    }
    Toast toast = ToastHolder.toast;
    Intrinsics.checkNotNull(toast);
    toast.setText(str);
    Toast toast2 = ToastHolder.toast;
    Intrinsics.checkNotNull(toast2);
    toast2.setDuration(0);
    Toast toast3 = ToastHolder.toast;
    Intrinsics.checkNotNull(toast3);
    toast3.show();
  }
}
