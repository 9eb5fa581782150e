/*
 * Handles errors caught from a flow: invoke takes the collector, the throwable and a continuation,
 * then builds a new handler of the matching kind and runs it once with Unit. The new handler only
 * checks its resume result, and Unit is never a failure, so every kind ends by returning Unit. The
 * caught throwable is not rethrown and nothing is emitted to the collector. The kind number only
 * selects a branch of each switch, and all branches behave the same way.
 */
package app.travel.schedule;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Takes three arguments (collector, throwable, continuation), and a single class serves many call
 * sites through the kind value.
 */
public final class FlowCatchHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * The kind, chosen when the handler is built; it only decides which switch branch runs, and
     * every branch does the same work.
     */
    public final int switch_field;

    /**
     * The arity is passed to SuspendLambda; every handler that invoke builds uses 3, matching the
     * three arguments invoke receives.
     */
    public FlowCatchHandler(int arity, int kind, Continuation continuation) {
        super(arity, continuation);
        this.switch_field = kind;
    }

    /**
     * Returns Unit in each branch, so whatever calls this handler gets a normal result and not the
     * throwable.
     */
    @Override
    public final Object invoke(Object collector, Object value, Object completion) {
        int i = this.switch_field;
        // These casts check the argument types: a first argument that is not a FlowCollector, or a
        // second that is not a Throwable, throws ClassCastException before any handler is built.
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable throwable = (Throwable) value;
        Continuation continuation = (Continuation) completion;
        // Every kind swallows the error by running a fresh handler of the same kind.
        switch (i) {
            case 0:
                // The new handler keeps the kind and uses the incoming continuation as its
                // completion, so it runs as part of the same call.
                FlowCatchHandler flowCatchHandler = new FlowCatchHandler(3, 0, continuation);
                Unit unit = Unit.INSTANCE;
                // Unit passes throwOnFailure, so this call returns Unit and throws nothing. For
                // kind 7, for example, case 7 builds a kind 7 handler, its invokeSuspend reaches
                // case 7, checks Unit and returns Unit, and invoke returns Unit.
                flowCatchHandler.invokeSuspend(unit);
                // The value from invokeSuspend is dropped, and Unit is returned in its place.
                return unit;
            case 1:
                FlowCatchHandler flowCatchHandler2 = new FlowCatchHandler(3, 1, continuation);
                Unit unit2 = Unit.INSTANCE;
                flowCatchHandler2.invokeSuspend(unit2);
                return unit2;
            case 2:
                FlowCatchHandler flowCatchHandler3 = new FlowCatchHandler(3, 2, continuation);
                Unit unit3 = Unit.INSTANCE;
                flowCatchHandler3.invokeSuspend(unit3);
                return unit3;
            case 3:
                FlowCatchHandler flowCatchHandler4 = new FlowCatchHandler(3, 3, continuation);
                Unit unit4 = Unit.INSTANCE;
                flowCatchHandler4.invokeSuspend(unit4);
                return unit4;
            case 4:
                FlowCatchHandler flowCatchHandler5 = new FlowCatchHandler(3, 4, continuation);
                Unit unit5 = Unit.INSTANCE;
                flowCatchHandler5.invokeSuspend(unit5);
                return unit5;
            case 5:
                FlowCatchHandler flowCatchHandler6 = new FlowCatchHandler(3, 5, continuation);
                Unit unit6 = Unit.INSTANCE;
                flowCatchHandler6.invokeSuspend(unit6);
                return unit6;
            case 6:
                FlowCatchHandler flowCatchHandler7 = new FlowCatchHandler(3, 6, continuation);
                Unit unit7 = Unit.INSTANCE;
                flowCatchHandler7.invokeSuspend(unit7);
                return unit7;
            case 7:
                FlowCatchHandler flowCatchHandler8 = new FlowCatchHandler(3, 7, continuation);
                Unit unit8 = Unit.INSTANCE;
                flowCatchHandler8.invokeSuspend(unit8);
                return unit8;
            case 8:
                FlowCatchHandler flowCatchHandler9 = new FlowCatchHandler(3, 8, continuation);
                Unit unit9 = Unit.INSTANCE;
                flowCatchHandler9.invokeSuspend(unit9);
                return unit9;
            case 9:
                FlowCatchHandler flowCatchHandler10 = new FlowCatchHandler(3, 9, continuation);
                Unit unit10 = Unit.INSTANCE;
                flowCatchHandler10.invokeSuspend(unit10);
                return unit10;
            case 10:
                FlowCatchHandler flowCatchHandler11 = new FlowCatchHandler(3, 10, continuation);
                Unit unit11 = Unit.INSTANCE;
                flowCatchHandler11.invokeSuspend(unit11);
                return unit11;
            case 11:
                FlowCatchHandler flowCatchHandler12 = new FlowCatchHandler(3, 11, continuation);
                Unit unit12 = Unit.INSTANCE;
                flowCatchHandler12.invokeSuspend(unit12);
                return unit12;
            case 12:
                FlowCatchHandler flowCatchHandler13 = new FlowCatchHandler(3, 12, continuation);
                Unit unit13 = Unit.INSTANCE;
                flowCatchHandler13.invokeSuspend(unit13);
                return unit13;
            case 13:
                FlowCatchHandler flowCatchHandler14 = new FlowCatchHandler(3, 13, continuation);
                Unit unit14 = Unit.INSTANCE;
                flowCatchHandler14.invokeSuspend(unit14);
                return unit14;
            case 14:
                FlowCatchHandler flowCatchHandler15 = new FlowCatchHandler(3, 14, continuation);
                Unit unit15 = Unit.INSTANCE;
                flowCatchHandler15.invokeSuspend(unit15);
                return unit15;
            case 15:
                FlowCatchHandler flowCatchHandler16 = new FlowCatchHandler(3, 15, continuation);
                Unit unit16 = Unit.INSTANCE;
                flowCatchHandler16.invokeSuspend(unit16);
                return unit16;
            case 16:
                FlowCatchHandler flowCatchHandler17 = new FlowCatchHandler(3, 16, continuation);
                Unit unit17 = Unit.INSTANCE;
                flowCatchHandler17.invokeSuspend(unit17);
                return unit17;
            case 17:
                FlowCatchHandler flowCatchHandler18 = new FlowCatchHandler(3, 17, continuation);
                Unit unit18 = Unit.INSTANCE;
                flowCatchHandler18.invokeSuspend(unit18);
                return unit18;
            case 18:
                FlowCatchHandler flowCatchHandler19 = new FlowCatchHandler(3, 18, continuation);
                Unit unit19 = Unit.INSTANCE;
                flowCatchHandler19.invokeSuspend(unit19);
                return unit19;
            case 19:
                FlowCatchHandler flowCatchHandler20 = new FlowCatchHandler(3, 19, continuation);
                Unit unit20 = Unit.INSTANCE;
                flowCatchHandler20.invokeSuspend(unit20);
                return unit20;
            case 20:
                FlowCatchHandler flowCatchHandler21 = new FlowCatchHandler(3, 20, continuation);
                Unit unit21 = Unit.INSTANCE;
                flowCatchHandler21.invokeSuspend(unit21);
                return unit21;
            case 21:
                FlowCatchHandler flowCatchHandler22 = new FlowCatchHandler(3, 21, continuation);
                Unit unit22 = Unit.INSTANCE;
                flowCatchHandler22.invokeSuspend(unit22);
                return unit22;
            case 22:
                FlowCatchHandler flowCatchHandler23 = new FlowCatchHandler(3, 22, continuation);
                Unit unit23 = Unit.INSTANCE;
                flowCatchHandler23.invokeSuspend(unit23);
                return unit23;
            case 23:
                FlowCatchHandler flowCatchHandler24 = new FlowCatchHandler(3, 23, continuation);
                Unit unit24 = Unit.INSTANCE;
                flowCatchHandler24.invokeSuspend(unit24);
                return unit24;
            case 24:
                FlowCatchHandler flowCatchHandler25 = new FlowCatchHandler(3, 24, continuation);
                Unit unit25 = Unit.INSTANCE;
                flowCatchHandler25.invokeSuspend(unit25);
                return unit25;
            default:
                // Any kind outside 0 to 24, negative numbers included, builds a kind 25 handler;
                // its invokeSuspend also reaches the default branch, so the result is still Unit.
                FlowCatchHandler flowCatchHandler26 = new FlowCatchHandler(3, 25, continuation);
                Unit unit26 = Unit.INSTANCE;
                flowCatchHandler26.invokeSuspend(unit26);
                return unit26;
        }
    }

    /**
     * Runs the handler's body once. Each branch only rethrows a failed result, then control falls
     * through to the shared return.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // No branch reads the throwable or the collector; the kind only picks one of these
        // identical branches.
        switch (this.switch_field) {
            case 0:
                // A failure result given on resume is rethrown here; Unit, which invoke always
                // passes, goes through without effect.
                ResultKt.throwOnFailure(obj);
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            case 2:
                ResultKt.throwOnFailure(obj);
                break;
            case 3:
                ResultKt.throwOnFailure(obj);
                break;
            case 4:
                ResultKt.throwOnFailure(obj);
                break;
            case 5:
                ResultKt.throwOnFailure(obj);
                break;
            case 6:
                ResultKt.throwOnFailure(obj);
                break;
            case 7:
                ResultKt.throwOnFailure(obj);
                break;
            case 8:
                ResultKt.throwOnFailure(obj);
                break;
            case 9:
                ResultKt.throwOnFailure(obj);
                break;
            case 10:
                ResultKt.throwOnFailure(obj);
                break;
            case 11:
                ResultKt.throwOnFailure(obj);
                break;
            case 12:
                ResultKt.throwOnFailure(obj);
                break;
            case 13:
                ResultKt.throwOnFailure(obj);
                break;
            case 14:
                ResultKt.throwOnFailure(obj);
                break;
            case 15:
                ResultKt.throwOnFailure(obj);
                break;
            case 16:
                ResultKt.throwOnFailure(obj);
                break;
            case 17:
                ResultKt.throwOnFailure(obj);
                break;
            case 18:
                ResultKt.throwOnFailure(obj);
                break;
            case 19:
                ResultKt.throwOnFailure(obj);
                break;
            case 20:
                ResultKt.throwOnFailure(obj);
                break;
            case 21:
                ResultKt.throwOnFailure(obj);
                break;
            case 22:
                ResultKt.throwOnFailure(obj);
                break;
            case 23:
                ResultKt.throwOnFailure(obj);
                break;
            case 24:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Covers 25 and any other kind outside 0 to 24.
                ResultKt.throwOnFailure(obj);
                break;
        }
        // Every branch that does not throw ends here with Unit.
        return Unit.INSTANCE;
    }
}
