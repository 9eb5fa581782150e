package network.adapter;

import java.lang.reflect.Method;

import kotlin.KotlinNullPointerException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

/**
 * Resumes the suspended caller with the response body (the callback of Retrofit's await): a failed response
 * resumes it with an HttpException, a missing body with a KotlinNullPointerException, a failed call with its cause.
 */
final class BodyContinuationCallback implements Callback<Object> {
    private final Continuation<Object> continuation;

    BodyContinuationCallback(Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body == null) {
                Invocation invocation = call.request().tag(Invocation.class);
                Method method = invocation.method();
                KotlinNullPointerException e = new KotlinNullPointerException("Response from "
                        + method.getDeclaringClass().getName() + '.' + method.getName()
                        + " was null but response body type was declared as non-null");
                continuation.resumeWith(ResultKt.createFailure(e));
            } else {
                continuation.resumeWith(body);
            }
        } else {
            continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        continuation.resumeWith(ResultKt.createFailure(t));
    }
}
