/*
 * Callbacks for a client connection: one for when it is established, with a Bundle, and one for
 * when it is suspended, with an int.
 */
package play.client;

import android.os.Bundle;

public interface ConnectionCallbacks {
  void onConnected(Bundle bundle);

  void onConnectionSuspended(int i);
}
