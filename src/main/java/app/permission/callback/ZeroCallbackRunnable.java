/*
 * Runnable that passes code 0 to its callback, the same as FailureCallbackTask and
 * ZeroCallbackRunner.
 */
package app.permission.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZeroCallbackRunnable implements Runnable {

    public final Function1<? super Integer, Unit> callback;

    public ZeroCallbackRunnable(Function1<? super Integer, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The callback must be non-null; run dereferences it without a check.
        Function1<? super Integer, Unit> function = this.callback;
        Integer zeroCallbackCallback = 0;
        function.invoke(zeroCallbackCallback);
    }
}
