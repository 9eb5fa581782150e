// Stand-in for the Aliyun OSS Android SDK (not served by the registry): an asynchronous call of the
// stand-in client, run on a background thread.
package com.alibaba.sdk.android.oss.internal;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class OSSAsyncTask<T> {
    private final Future<T> future;
    private volatile boolean canceled;

    public OSSAsyncTask(Future<T> future) {
        this.future = future;
    }

    /**
     * This stub cancels by interrupting the wrapped future, unlike the SDK's task, which cancels
     * through its execution context's cancellation handler.
     */
    public void cancel() {
        canceled = true;
        future.cancel(true);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isCompleted() {
        return future.isDone();
    }

    public T getResult() throws ClientException, ServiceException {
        try {
            return future.get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof ClientException) throw (ClientException) cause;
            if (cause instanceof ServiceException) throw (ServiceException) cause;
            throw new ClientException(String.valueOf(cause), cause);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ClientException("interrupted", e);
        }
    }
}
