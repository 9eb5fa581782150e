/*
 * Holds the resume state of a suspending requestUpload call on CosFileStorage: invokeSuspend
 * stores the outcome, sets the sign bit of label to mark a resumption, and re-enters requestUpload
 * with itself.
 */
package app.cloud.upload;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;
    public String status;
    public final CosFileStorage storage;

    public ContinuationState(CosFileStorage cosFileStorage, ContinuationImpl continuation) {
        super(continuation);
        this.storage = cosFileStorage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.storage.requestUpload(null, null, this);
    }
}
