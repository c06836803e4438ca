/*
 * Title bar text action labelled "提交" on the feedback page. It reads the input and rejects blank
 * text with a toast. Otherwise it launches FeedbackSubmitCoroutine bound to the activity's
 * lifecycle. Success and failure both end in one FeedbackSubmitCallback; on failure,
 * FeedbackErrorHandler passes it null.
 */
package app.handlers;

import android.view.View;

import com.lorvenor.picture.beautify.app.activity.FeedbackActivity;
import com.lorvenor.ui.widget.actionbar.TitleBarView;

import app.util.AppUtils;
import app.databinding.FeedbackBaseBinding;
import kotlin.text.StringsKt;
import util.ToastUtil;

/** 提交功能按钮监听器 */
public final class FeedbackSubmitAction extends TitleBarView.TextAction {

    public FeedbackSubmitAction(FeedbackActivity activity) {
        super("提交");
        this.activity = activity;
    }

    @Override
    public void performAction(View var1) {
        String content = ((FeedbackBaseBinding) activity.binding).feedbackInput.getText().toString();
        // Blank input gets a toast, and no request is sent.
        if (StringsKt.isBlank(content)) {
            ToastUtil.toast("请填写反馈内容！！！");
        } else {
            // 提交反馈
            FeedbackSubmitCallback callbackService = new FeedbackSubmitCallback(activity);
            // The same callback object is given to both the coroutine and the error handler, so
            // its null check is where request failures surface.
            AppUtils.bindLifecycle(activity, null, null, new FeedbackSubmitCoroutine(callbackService, content), 3)
                    .errorCallback = new FeedbackErrorHandler(callbackService);
        }
    }

    /** 当前反馈页面 */
    public final FeedbackActivity activity;

}
