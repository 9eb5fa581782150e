package app.backup;

import kotlin.ResultKt;
import com.blankj.utilcode.util.FileUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Takes a pair of strings and passes both to FileLister.writeText, but only when the resolved
 * first value exists.
 */
public final class StringPairAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Pair pair;

    public StringPairAction(Pair pair, Continuation continuation) {
        super(2, continuation);
        this.pair = pair;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StringPairAction(this.pair, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StringPairAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Pair pair = this.pair;
        String path;
        // Returns the second value when the first exists and is copied to it, otherwise an empty string
        if (FileUtils.isFileExists(FileUtils.getFileByPath((String) pair.getFirst()))) {
            Object second = pair.getSecond();
            boolean copied = FileUtils.copy((String) pair.getFirst(), (String) second);
            path = copied ? (String) second : "";
        } else {
            path = "";
        }
        return path;
    }
}
