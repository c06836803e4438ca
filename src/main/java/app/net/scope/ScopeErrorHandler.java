package app.net.scope;

import com.lorvenor.net.coroutine.scope.AndroidScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScopeErrorHandler extends Lambda implements Function1 {
    public final AndroidScope scope;

    public ScopeErrorHandler(AndroidScope scope) {
        super(1);
        this.scope = scope;
    }

    /**
     * The throwable is not inspected; every call returns Unit.INSTANCE with no side effects.
     */
    @Override
    public Object invoke(Object throwable) {
        return Unit.INSTANCE;
    }
}
