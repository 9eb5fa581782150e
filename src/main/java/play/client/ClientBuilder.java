/*
 * Factory for GmsClient instances. createClient forwards every argument unchanged to buildClient,
 * which subclasses override. The base buildClient throws UnsupportedOperationException, so a
 * builder that leaves it alone fails the first time createClient is called.
 */
package play.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.internal.ClientSettings;

public abstract class ClientBuilder {
    public GmsClient createClient(
        Context context,
        Looper looper,
        ClientSettings clientSettings,
        ApiOptions options,
        ConnectionCallbacks connectionCallbacks,
        ConnectionFailedListener onConnectionFailedListener) {
      return buildClient(context, looper, clientSettings, options, connectionCallbacks, onConnectionFailedListener);
    }

    public GmsClient buildClient(Context context, Looper looper, ClientSettings clientSettings, ApiOptions options,
        ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
      throw new UnsupportedOperationException("buildClient must be implemented");
    }
}
