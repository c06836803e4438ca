/*
 * Lets a span in styled text run a no-argument callback when it is tapped, whichever view was
 * tapped.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackClickableSpan extends ClickableSpan {
    public final Function0<Unit> callback;

    @Override
    public void onClick(View widget) {
        this.callback.invoke();
    }

    public CallbackClickableSpan(Function0<Unit> function0) {
        this.callback = function0;
    }
}
