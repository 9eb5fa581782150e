/*
 * Carries the suspended state of BackupManager.runBackup. invokeSuspend stores the resumed result,
 * sets the sign bit of label while keeping its low bits, and re-enters runBackup, passing this
 * object.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class PlanContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public String name;
    public int label;
    public String tag;
    public Object result;
    public final BackupManager source;

    public PlanContinuation(BackupManager manager, ContinuationImpl completion) {
        super(completion);
        this.source = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.source.runBackup(null, this);
    }
}
