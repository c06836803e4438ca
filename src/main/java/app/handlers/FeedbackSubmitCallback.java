/*
 * Turns a feedback submission result into a toast. A null model means a network error, state true
 * means success, and false means the server refused.
 */
package app.handlers;

import com.lorvenor.picture.beautify.app.activity.FeedbackActivity;
import com.lorvenor.picture.beautify.app.model.AddStateModel;

import app.databinding.FeedbackBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import util.ToastUtil;

/** 提交反馈 => 结果回调 */
public final class FeedbackSubmitCallback extends Lambda implements Function1 {

    public FeedbackSubmitCallback(FeedbackActivity activity) {
        super( 1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        AddStateModel model = (AddStateModel) o;
        // Null arrives from FeedbackErrorHandler when the request throws.
        if (model == null) {
            ToastUtil.toast("网络错误");
        } else if (model.getState()) {
            ToastUtil.toast("提交成功");
            ((FeedbackBaseBinding) activity.binding).feedbackInput.setText("");
        } else {
            ToastUtil.toast("提交失败");
        }
        return Unit.INSTANCE;
    }

    /** 当前页面 */
    public final FeedbackActivity activity;

}
