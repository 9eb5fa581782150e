/*
 * Coroutine exception handler that logs each uncaught throwable through Checker.INSTANCE.logger as
 * "handlerCatch -> " plus the throwable's toString. It does not rethrow.
 */
package io;

import com.forjrking.lubankt.Checker;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ExceptionHandler(kotlin.coroutines.CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable throwable) {
        Checker checker = Checker.INSTANCE;
        StringBuilder sb = new StringBuilder("handlerCatch -> ");
        sb.append(throwable);
        checker.logger(sb.toString());
    }
}
