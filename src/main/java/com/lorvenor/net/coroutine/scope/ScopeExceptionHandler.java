package com.lorvenor.net.coroutine.scope;

import g.j.f_2;

import kotlinx.coroutines.CoroutineExceptionHandler;

final public class ScopeExceptionHandler extends g.j.a implements CoroutineExceptionHandler {
    public final AndroidScope scope;

    public ScopeExceptionHandler(CoroutineExceptionHandler.a key, AndroidScope scope) {
        super(key);
        this.scope = scope;
    }

    @Override
    public void handleException(f_2 coroutineContext, Throwable throwable) {
        // Every uncaught coroutine exception goes to the owning scope; the context argument is not
        // used.
        this.scope.handleException(throwable);
    }
}
