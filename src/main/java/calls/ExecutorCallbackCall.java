/*
 * Wraps a Retrofit call so that the results of enqueue reach the callback through callbackExecutor
 * rather than on the thread the delegate reports on. Synchronous execution, cancellation, the
 * executed and canceled flags, the request and the timeout all go straight to the delegate, so the
 * wrapper and the delegate share one state. Callbacks receive this wrapper, not the delegate, as
 * their call.
 */
package calls;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit call whose callbacks run on the given executor (Retrofit keeps its own copy of this
 * package-private in retrofit2.DefaultCallAdapterFactory); everything else goes to the delegate.
 */
public final class ExecutorCallbackCall<T> implements retrofit2.Call<T> {
    final Executor callbackExecutor;
    final retrofit2.Call<T> delegate;

    public ExecutorCallbackCall(Executor callbackExecutor, retrofit2.Call<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        // Checked first, so a null callback throws NullPointerException before any request is
        // enqueued.
        Objects.requireNonNull(callback, "callback == null");
        delegate.enqueue(new Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> call, final Response<T> response) {
                callbackExecutor.execute(() -> {
                    // Read when the executor runs the task, not when the response came in, so a
                    // cancel made in between turns a received response into a failure.
                    if (delegate.isCanceled()) {
                        // Emulate OkHttp's behavior of throwing/delivering an IOException on cancellation.
                        callback.onFailure(ExecutorCallbackCall.this, new IOException("Canceled"));
                    } else {
                        callback.onResponse(ExecutorCallbackCall.this, response);
                    }
                });
            }

            @Override
            public void onFailure(retrofit2.Call<T> call, final Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(ExecutorCallbackCall.this, t));
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public retrofit2.Call<T> clone() {
        // The copy keeps the same executor and wraps a fresh clone of the delegate.
        return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
