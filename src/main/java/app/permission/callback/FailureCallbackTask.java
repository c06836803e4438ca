/*
 * Runnable that invokes the stored callback with the code 0; ZeroCallbackRunnable and
 * ZeroCallbackRunner pass the same value.
 */
package app.permission.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FailureCallbackTask implements Runnable {

    public final Function1<? super Integer, Unit> callback;

    public FailureCallbackTask(Function1<? super Integer, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Function1<? super Integer, Unit> function = this.callback;
        // Boxed to Integer to match the callback's parameter type.
        Integer zeroCallbackCallback = 0;
        function.invoke(zeroCallbackCallback);
    }
}
