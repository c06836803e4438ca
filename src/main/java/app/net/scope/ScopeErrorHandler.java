package app.net.scope;

import com.lorvenor.net.coroutine.scope.AndroidScope;

import g.h_2;
import g.l.b.l;
import g.l.c.i_2;

public final class ScopeErrorHandler extends i_2 implements l {
    public final AndroidScope scope;

    public ScopeErrorHandler(AndroidScope scope) {
        super(1);
        this.scope = scope;
    }

    /**
     * The throwable is not inspected; every call returns h_2.a with no side effects.
     */
    @Override
    public Object invoke(Object throwable) {
        return h_2.a;
    }
}
