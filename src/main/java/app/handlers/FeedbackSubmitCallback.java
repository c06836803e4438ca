package app.handlers;

import com.lorvenor.picture.beautify.app.activity.FeedbackActivity;
import com.lorvenor.picture.beautify.app.model.AddStateModel;

import app.databinding.FeedbackBaseBinding;
import util.ToastUtil;

/** 提交反馈 => 结果回调 */
public final class FeedbackSubmitCallback extends g.l.c.i_2 implements g.l.b.l {

    public FeedbackSubmitCallback(FeedbackActivity activity) {
        super( 1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // Null means the request failed, as passed in by FeedbackErrorHandler.
        AddStateModel model = (AddStateModel) o;
        if (model == null) {
            ToastUtil.toast("网络错误");
        } else if (model.getState()) {
            ToastUtil.toast("提交成功");
            ((FeedbackBaseBinding) activity.binding).feedbackInput.setText("");
        } else {
            ToastUtil.toast("提交失败");
        }
        return g.h_2.a;
    }

    /** 当前页面 */
    public final FeedbackActivity activity;

}
