/*
 * Contract for a Play services client connection. It covers starting, dumping and ending the
 * connection, reporting its state and sign-in need, listing scopes and available features, and
 * exposing the endpoint package and minimum APK version.
 */
package play.client;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface GmsClient {
    void setTag(String tag);

    boolean isConnecting();

    void startConnect();

    void dump(com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

    void disconnect();

    boolean requiresSignIn();

    void setCallback(com.bumptech.glide.d_2 callback);

    Set getScopes();

    boolean isConnected();

    void getRemoteService(IAccountAccessor iAccountAccessor, Set set);

    int getMinApkVersion();

    Feature[] getAvailableFeatures();

    String getEndpointPackageName();
}
