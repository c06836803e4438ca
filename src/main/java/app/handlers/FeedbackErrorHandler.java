package app.handlers;

import com.lorvenor.picture.beautify.app.model.AddStateModel;

/** 提交反馈 => 失败回调 */
public final class FeedbackErrorHandler extends g.l.c.i_2 implements g.l.b.p {

    public FeedbackErrorHandler(g.l.b.l<? super AddStateModel, g.h_2> callback) {
        super( 2);
        this.callback = (g.l.b.l<AddStateModel, g.h_2>) callback;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Logs the error, then reports a null result so the callback shows its network-error
        // toast.
        Throwable throwable = (Throwable) o2;
        throwable.printStackTrace();
        callback.invoke(null);
        return g.h_2.a;
    }

    /** 回调 */
    public final g.l.b.l<AddStateModel, g.h_2> callback;

}
