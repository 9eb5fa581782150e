/*
 * Extends GmsClient with two callbacks: one taking no arguments and one receiving a zact value.
 */
package app.signin;

import com.google.android.gms.common.api.internal.zact;

import play.client.GmsClient;

public interface SignInResultCallback extends GmsClient {
    void onConnectionSuspended();

    void onResult(zact callbacks);
}
