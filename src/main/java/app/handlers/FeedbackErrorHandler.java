/*
 * Error callback for feedback submission. It prints the throwable and passes null to the result
 * callback, which FeedbackSubmitCallback shows as a network error.
 */
package app.handlers;

import com.lorvenor.picture.beautify.app.model.AddStateModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** 提交反馈 => 失败回调 */
public final class FeedbackErrorHandler extends Lambda implements Function2 {

    public FeedbackErrorHandler(Function1<? super AddStateModel, Unit> callback) {
        super( 2);
        this.callback = (Function1<AddStateModel, Unit>) callback;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The second argument carries the failure, and the first is ignored.
        Throwable throwable = (Throwable) o2;
        throwable.printStackTrace();
        callback.invoke(null);
        return Unit.INSTANCE;
    }

    /** 回调 */
    public final Function1<AddStateModel, Unit> callback;

}
