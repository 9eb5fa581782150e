package app.bookmark.model;

import kotlin.coroutines.Continuation;

/**
 * Handles a flow error by passing its text to k0.o_2.b. The mode selects the variant.
 */
public final class ErrorLogHandler extends K6.i implements R6.p_2 {
    public Throwable error;
    public final int mode;

    public ErrorLogHandler(int arity, int mode, Continuation continuation) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object cont) {
        int i = this.mode;
        p8.i flowCollector = (p8.i) collector;
        Throwable cause = (Throwable) throwable;
        Continuation continuation = (Continuation) cont;
        switch (i) {
            case 0:
                ErrorLogHandler errorLogHandler = new ErrorLogHandler(3, 0, continuation);
                errorLogHandler.error = cause;
                E6.D_2 unit = E6.D_2.a;
                errorLogHandler.invokeSuspend(unit);
                return unit;
            case 1:
                ErrorLogHandler errorLogHandler2 = new ErrorLogHandler(3, 1, continuation);
                errorLogHandler2.error = cause;
                E6.D_2 unit2 = E6.D_2.a;
                errorLogHandler2.invokeSuspend(unit2);
                return unit2;
            default:
                ErrorLogHandler errorLogHandler3 = new ErrorLogHandler(3, 2, continuation);
                errorLogHandler3.error = cause;
                E6.D_2 unit3 = E6.D_2.a;
                errorLogHandler3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E6.D_2 unit = E6.D_2.a;
        switch (this.mode) {
            case 0:
                J6.a_2 suspended = J6.a_2.COROUTINE_SUSPENDED;
                Ga.h_2.G(result);
                // getMessage may be null; it is passed on as is.
                k0.o_2.b(this.error.getMessage());
                return unit;
            case 1:
                J6.a_2 suspended2 = J6.a_2.COROUTINE_SUSPENDED;
                Ga.h_2.G(result);
                k0.o_2.b(this.error.getMessage());
                return unit;
            default:
                J6.a_2 suspended3 = J6.a_2.COROUTINE_SUSPENDED;
                Ga.h_2.G(result);
                // Modes other than 0 and 1 use the localized message instead.
                k0.o_2.b(this.error.getLocalizedMessage());
                return unit;
        }
    }
}
