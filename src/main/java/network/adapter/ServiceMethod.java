package network.adapter;

import okhttp3.Call;

/**
 * Base for service methods. Holds the config, call factory and response converter that every
 * subtype shares.
 */
public abstract class ServiceMethod extends CallBase {
    public final Call.Factory callFactory;
    public final ResponseConverter responseConverter;
    public final ServiceConfig retrofit;

    public ServiceMethod(ServiceConfig serviceConfig, Call.Factory callFactory, ResponseConverter responseConverter) {
        this.retrofit = serviceConfig;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    /**
     * Subtypes decide whether the result is returned directly or through a suspension.
     */
    public abstract Object invoke(FootMarkTrackFetchBlock footMarkTrackFetchBlock, Object[] objArr);
}
