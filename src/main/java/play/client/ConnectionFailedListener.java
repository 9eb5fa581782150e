/*
 * A single callback that receives the ConnectionResult when a client connection fails.
 */
package play.client;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener
{
	public abstract void onConnectionFailed(ConnectionResult connectionresult);
}
