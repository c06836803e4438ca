/*
 * Runnable that invokes the stored callback with code 1, beside FailureCallbackTask's 0 and
 * AlreadySavedCallbackTask's 2.
 */
package app.permission.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuccessCallbackTask implements Runnable {

    public final Function1<? super Integer, Unit> callback;

    public SuccessCallbackTask(Function1<? super Integer, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Function1<? super Integer, Unit> function = this.callback;
        function.invoke(1);
    }
}
