/*
 * Bottom-anchored share sheet with an optional title and subtitle, a WeChat row, a QQ row and a
 * cancel button. The constructor only stores the flags, texts and callback. onCreate builds the
 * view, hiding rows and labels as configured. Each visible row's listener reports its platform
 * code (1 for WeChat, 2 for QQ) to the callback and then dismisses.
 */
package app.share;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iiitool.mhzs.R;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDialog extends AppCompatDialog {
  /**
   * May be null, in which case the row listeners only dismiss.
   */
  public final ShareCallback callback;
  public final String subTitle;
  public final String title;
  public final boolean showQq;
  public final boolean showWechat;

  public interface ShareCallback {
    void onPlatformSelected(int platform);
  }

  public ShareDialog(Context context, boolean showQq, boolean showWechat, String title, String subTitle, ShareCallback shareCallback) {
    super(context, 0);
    Intrinsics.checkNotNullParameter(context, "context");
    this.showQq = showQq;
    this.showWechat = showWechat;
    this.title = title;
    this.subTitle = subTitle;
    this.callback = shareCallback;
    context.getPackageManager();
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Must come before super.onCreate and setContentView, because window features cannot be
    // requested once content is installed.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(bundle);
    Window window = getWindow();
    if (window != null) {
      // ColorDrawable(0) is fully transparent, so only the layout's own background shows around
      // the sheet.
      window.setBackgroundDrawable(new ColorDrawable(0));
    }
    View decorView = window != null ? window.getDecorView() : null;
    if (decorView != null) {
      decorView.setBackgroundResource(android.R.color.transparent);
    }
    setContentView(R.layout.ability_share_dialog);
    TextView textView = (TextView) findViewById(R.id.title);
    if (textView != null) {
      String str = this.title;
      // A null title hides the view (8 is View.GONE); an empty string keeps it visible but blank.
      if (str == null) {
        textView.setVisibility(8);
      } else {
        textView.setText(str);
      }
    }
    TextView textView2 = (TextView) findViewById(R.id.sub_title);
    if (textView2 != null) {
      String str2 = this.subTitle;
      if (str2 == null) {
        textView2.setVisibility(8);
      } else {
        textView2.setText(str2);
      }
    }
    // Each view lookup may return null and every use is guarded, so a layout without one of these
    // ids just skips that part.
    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.wx_layout);
    ImageView imageView = (ImageView) findViewById(R.id.share_wx_icon);
    TextView textView3 = (TextView) findViewById(R.id.share_wx_text);
    // A hidden row gets no click listener, so platform 1 can only be reported when showWechat is
    // true.
    if (!this.showWechat) {
      if (linearLayout != null) {
        linearLayout.setVisibility(8);
      }
    } else {
      if (linearLayout != null) {
        linearLayout.setVisibility(0);
      }
      if (textView3 != null) {
        // Chinese label meaning "Share to WeChat".
        textView3.setText("分享到微信");
      }
      if (imageView != null) {
        imageView.setImageResource(R.drawable.ic_share_wechat);
      }
      if (linearLayout != null) {
        linearLayout.setOnClickListener(new WeChatClickListener(this));
      }
    }
    LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.qq_layout);
    ImageView imageView2 = (ImageView) findViewById(R.id.share_qq_icon);
    TextView textView4 = (TextView) findViewById(R.id.share_qq_text);
    // Mirrors the WeChat row: either hidden with no listener, or shown (0 is View.VISIBLE) and
    // wired to report platform 2.
    if (!this.showQq) {
      if (linearLayout2 != null) {
        linearLayout2.setVisibility(8);
      }
    } else {
      if (linearLayout2 != null) {
        linearLayout2.setVisibility(0);
      }
      if (textView4 != null) {
        textView4.setText("分享到QQ");
      }
      if (imageView2 != null) {
        imageView2.setImageResource(R.drawable.ic_share_qq);
      }
      if (linearLayout2 != null) {
        linearLayout2.setOnClickListener(new QqClickListener(this));
      }
    }
    TextView textView5 = (TextView) findViewById(R.id.cancel);
    if (textView5 != null) {
      textView5.setOnClickListener(new CancelClickListener(this));
    }
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
    }
    if (window != null) {
      // Set again after the content is installed; the earlier call ran before setContentView.
      window.setBackgroundDrawable(new ColorDrawable(0));
    }
    if (window != null) {
      // Full width and content height; combined with bottom gravity, this lays the dialog along
      // the lower edge of the screen.
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }
}
