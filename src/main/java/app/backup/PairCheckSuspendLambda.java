/*
 * Suspend lambda that copies the file at the pair's first path to its second path. It returns the
 * second path on success and an empty string otherwise. create hands the same pair to each new
 * instance.
 */
package app.backup;

import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PairCheckSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Pair $pair;

    public PairCheckSuspendLambda(Pair pair2, Continuation continuation) {
        super(2, continuation);
        this.$pair = pair2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PairCheckSuspendLambda(this.$pair, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance via create and runs it with Unit, so its result is the
        // path string.
        return ((PairCheckSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both pair elements must be Strings; otherwise the casts below throw ClassCastException.
        Pair pair2 = this.$pair;
        String str;
        // Only when the source path exists and the copy succeeds is the target returned.
        if (com.blankj.utilcode.util.FileUtils.isFileExists(com.blankj.utilcode.util.FileUtils.getFileByPath((String) pair2.getFirst()))) {
            Object second = pair2.getSecond();
            boolean copied = com.blankj.utilcode.util.FileUtils.copy((String) pair2.getFirst(), (String) second);
            // For example, with ("/a/x.db", "/b/x.db") a successful copy yields "/b/x.db", while a
            // failed copy or a missing source yields "".
            str = copied ? (String) second : "";
        } else {
            str = "";
        }
        return str;
    }
}
