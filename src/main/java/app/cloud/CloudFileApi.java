package app.cloud;

import app.backup.ResumeContinuation;

import java.io.IOException;

import kotlin.coroutines.Continuation;

/**
 * CloudUploader calls this through its strategy field. cancelTask receives the id given to
 * ClearCacheLambda.
 */
public interface CloudFileApi {
    ObjectRequest buildRequest(String userId, String fileUri, String bucket);
    
    Object requestUpload(String bucket, ObjectRequest objectRequest, Continuation continuation);
    
    Object downloadFile(String bucket, String taskId, ResumeContinuation continuation) throws IOException;
    
    void cancelTask(String taskId);
}
