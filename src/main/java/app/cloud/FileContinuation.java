/*
 * Holds the suspended state of DiaryStorage.saveFile so that call can be re-entered when it
 * resumes.
 */
package app.cloud;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// saveFile 挂起调用的续体
public final class FileContinuation extends ContinuationImpl {

    public Object result;

    public int stateLabel;

    public DiaryStorage delegate;

    public final DiaryStorage service;

    public FileContinuation(final DiaryStorage service,
                            final ContinuationImpl fileContinuation) {
        super(fileContinuation);
        this.service = service;
    }

    @Nullable
    @Override public Object invokeSuspend(@NonNull final Object object) {
        // 保存结果并设置挂起标记位
        this.result = object;
        // OR-ing with Integer.MIN_VALUE sets only the top bit and leaves the other bits of
        // stateLabel unchanged.
        this.stateLabel |= Integer.MIN_VALUE;
        // Re-enters saveFile with null arguments and this object, so the stored result and
        // stateLabel travel with the call.
        return service.saveFile(null, null, this);
    }
}
