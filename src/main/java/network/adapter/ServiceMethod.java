/*
 * Base for service methods, holding the config, the OkHttp call factory and the response converter
 * that its subclasses share.
 */
package network.adapter;

import okhttp3.Call;

public abstract class ServiceMethod extends CallBase {
    public final Call.Factory callFactory;
    public final retrofit2.Converter responseConverter;
    public final ServiceConfig retrofit;

    public ServiceMethod(ServiceConfig serviceConfig, Call.Factory callFactory, retrofit2.Converter responseConverter) {
        this.retrofit = serviceConfig;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    /**
     * Subclasses turn a prepared call and the method's arguments into the value returned to the
     * caller.
     */
    public abstract Object invoke(retrofit2.Call footMarkTrackFetchBlock, Object[] objArr);
}
