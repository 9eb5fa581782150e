/*
 * Resumption object for findLatestBackup on a fixed BackupManager. invokeSuspend stores the
 * resumed value and re-enters that call with two null arguments.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoStepContinuation extends ContinuationImpl {
    public final BackupManager repo;
    public Object result;
    public int state;

    public RepoStepContinuation(BackupManager backupManager, ContinuationImpl continuation) {
        super(continuation);
        this.repo = backupManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so 1 becomes Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.repo.findLatestBackup(null, null, this);
    }
}
