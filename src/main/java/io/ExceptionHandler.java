package io;

import com.forjrking.lubankt.Checker;

import m8.y_2;

public final class ExceptionHandler extends I6.a_2 implements y_2 {
    public ExceptionHandler(I6.g_2 key) {
        super(key);
    }

    @Override
    public final void handleException(I6.h_2 coroutineContext, Throwable throwable) {
        Checker checker = Checker.INSTANCE;
        StringBuilder sb = new StringBuilder("handlerCatch -> ");
        sb.append(throwable);
        checker.logger(sb.toString());
    }
}
