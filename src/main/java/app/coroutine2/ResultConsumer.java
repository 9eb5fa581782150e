/*
 * A callback whose behavior is picked by kind. Kind 0 maps a FetchResult onto a waiting
 * continuation. Kind 1 adds a kind-0 consumer to a ResultEmitter and then notifies its listeners.
 * Kind 2 resumes the continuation with null when it receives an exception. Any other kind passes
 * the value to a Function1. The target must match the kind, because each branch casts it to a
 * different type.
 */
package app.coroutine2;


import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import net.ResultCallback;

import app.task2.DeferredTask;
import app.task2.FetchResult;
import app.task2.IdleTask;
import app.task2.ImmediateTask;
import app.task2.ResultEmitter;
import app.task2.ResultError;
import app.task2.ResultLocalFile;

import java.io.File;

public final class ResultConsumer implements ResultCallback {

    public final int kind;
    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                FetchResult fetchResult = (FetchResult) obj;
                boolean z = fetchResult instanceof ImmediateTask;
                Object obj2 = target;
                // Immediate tasks and errors resume with null, while deferred and idle results do
                // nothing and leave the continuation waiting.
                if (z || (fetchResult instanceof ResultError)) {
                    ((Continuation) obj2).resumeWith(null);
                } else if (fetchResult instanceof DeferredTask || (fetchResult instanceof IdleTask)) {
                } else {
                    // Any result type other than those handled throws, so a new FetchResult
                    // subtype needs its own branch here.
                    if (!(fetchResult instanceof ResultLocalFile)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    ((Continuation) obj2).resumeWith(new File(((ResultLocalFile) fetchResult).path));
                }
                return;
            case 1:
                ((ResultEmitter) obj).listeners.add(new ResultConsumer((Continuation) target, 0));
                ((ResultEmitter) obj).notifyListeners();
                return;
            case 2:
                Exception exception = (Exception) obj;
                ((Continuation) target).resumeWith(null);
                return;
            default:
                ((Function1) target).invoke(obj);
                return;
        }
    }
}
