/*
 * Bridges kotlinx coroutine exception handling to AndroidScope: stored under
 * CoroutineExceptionHandler.Key in the scope's context, it forwards each uncaught exception to the
 * owning scope's handleException and ignores the coroutine context it is given.
 */
package com.lorvenor.net.coroutine.scope;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

final public class ScopeExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AndroidScope scope;

    public ScopeExceptionHandler(CoroutineExceptionHandler.Key key, AndroidScope scope) {
        super(key);
        this.scope = scope;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        this.scope.handleException(throwable);
    }
}
