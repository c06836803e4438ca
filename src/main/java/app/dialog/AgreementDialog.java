/*
 * Shows an agreement dialog whose text carries two tappable links and whose buttons report the
 * user's choice. onCreate builds the view, wires the agree and disagree listeners, then styles the
 * text. The order matters: content must be set before style is built from it, and both must exist
 * before addLink runs, because addLink searches content and puts spans on style. The result
 * callback receives true or false after the dialog is dismissed.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.iiitool.mhzs.R;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementDialog extends Dialog {
    public final Function1<Boolean, Unit> onResult;
    public SpannableStringBuilder style;
    public String content;
    public final Activity activity;

    public AgreementDialog(Activity activity, Function1<? super Boolean, Unit> function1) {
        super(activity, R.style.dialogAlert);
        this.activity = activity;
        // The wildcard callback is cast so the listeners can invoke it with a Boolean.
        this.onResult = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Outside taps leave the dialog open.
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.dialog_agree);

        TextView textView = this.findViewById(R.id.content);
        TextView agree = this.findViewById(R.id.btn_agree);
        TextView cancel = this.findViewById(R.id.btn_cancel);
        
        agree.setOnClickListener(new AgreeClickListener(this));
        cancel.setOnClickListener(new DisagreeClickListener(this));

        this.content = "欢迎使用飞车美化助手！请您务必审慎阅读、充分理解服务协议和隐私条款各条款。悠可以通过阅读完整版《用户协议》和《隐私政策》，了解详细信息，如您同意，请点击\"同意\"开始接受我们的服务。";

        this.style = new SpannableStringBuilder(this.content);
        // The two link actions are told apart by the index passed, 0 for the first link and 1 for
        // the second.
        this.addLink("《用户协议》", new LinkClickAction(0, this));
        this.addLink("《隐私政策》", new LinkClickAction(1, this));

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(this.style);

        Window window = this.getWindow();
        // checkNotNull throws if the dialog has no window.
        Intrinsics.checkNotNull(window);
        window.setGravity(Gravity.CENTER);

        window = this.getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 1080*4/5
        // = 864 pixels.
        layoutParams.width = AppUtils.getScreenWidth() * 4 / 5;
        window = this.getWindow();
        Intrinsics.checkNotNull(window);
        window.setAttributes(layoutParams);
    }

    /**
     * 添加链接
     */
    public final void addLink(String text, Function0<Unit> callback) {
        // Only the first match is linked; if text is absent, -1 makes setSpan throw.
        int findIndex = this.content.indexOf(text);
        SpannableStringBuilder builder = this.style;
        // Text inserted at either edge is not linked.
        builder.setSpan(new CallbackClickableSpan(callback), findIndex, text.length() + findIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
