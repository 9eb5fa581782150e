/*
 * Service method that returns whatever its CallAdapter makes of the given retrofit2.Call and
 * ignores the argument array.
 */
package network.adapter;

import okhttp3.Call;

public final class DirectServiceMethod extends ServiceMethod {
    public final CallAdapter adapter;

    public DirectServiceMethod(ServiceConfig serviceConfig, Call.Factory callFactory, retrofit2.Converter responseConverter, CallAdapter callAdapter) {
        super(serviceConfig, callFactory, responseConverter);
        this.adapter = callAdapter;
    }

    @Override
    public final Object invoke(retrofit2.Call footMarkTrackFetchBlock, Object[] objArr) {
        // Nothing suspends here, and the adapted value goes straight back to the caller.
        return this.adapter.adapt(footMarkTrackFetchBlock);
    }
}
