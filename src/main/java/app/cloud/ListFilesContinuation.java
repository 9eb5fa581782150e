/*
 * Holds the suspended state of CloudUploader.upload, keeping the resumed result, a state label and
 * a list of files across the suspension.
 */
package app.cloud;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListFilesContinuation extends ContinuationImpl {
    public Object result;
    
    public int stateLabel;
    
    public ArrayList files;
    
    public final CloudUploader service;
    
    public ListFilesContinuation(final CloudUploader service,
                                 final ContinuationImpl uploader) {
        super(uploader);
        this.service = service;
    }
    
    @Nullable
    @Override
    public Object invokeSuspend(@NonNull final Object object) {
        // 保存结果
        this.result = object;
        // 设置挂起标记位
        this.stateLabel |= Integer.MIN_VALUE;
        // Re-enters upload with false and null arguments, passing this continuation so the saved
        // fields go along with the call.
        return this.service.upload(false, null, null, null, this);
    }
}
