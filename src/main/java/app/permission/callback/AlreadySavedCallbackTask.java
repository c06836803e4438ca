/*
 * Runnable that invokes the stored callback with the fixed code 2, so that call can be handed to
 * anything accepting a Runnable.
 */
package app.permission.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlreadySavedCallbackTask implements Runnable {

    public final Function1<? super Integer, Unit> callback;

    public AlreadySavedCallbackTask(Function1<? super Integer, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Function1<? super Integer, Unit> function = this.callback;
        function.invoke(2);
    }
}
