/*
 * A shared no-argument callback that does nothing and returns Unit. It serves where an action is
 * required but no follow-up is wanted.
 */
package app.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {

    public static final EmptyAction INSTANCE;

    public EmptyAction() {
        super( 0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new EmptyAction();
    }
}
