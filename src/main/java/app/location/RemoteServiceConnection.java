/*
 * Connection callback for RemoteService. Nothing happens on connect. On disconnect it starts
 * LocationCenterService again and rebinds to it, but only while RemoteService is running.
 */
package app.location;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import util.AppContext;

import com.seldevex.datasource.service.LocationCenterService;
import com.seldevex.datasource.service.RemoteService;

public final class RemoteServiceConnection implements ServiceConnection {
    public final RemoteService service;

    public RemoteServiceConnection(RemoteService service) {
        this.service = service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
    }

    // Restarts and rebinds the location service once the connection drops.
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // This check stops the location service from being restarted when RemoteService itself is
        // no longer running.
        if (AppContext.isServiceRunning(RemoteService.class)) {
            RemoteService remote = this.service;
            Intent intent = new Intent(remote, LocationCenterService.class);
            remote.startService(intent);
            // Stores the result of bindService in bound, so bound becomes false if the rebind is
            // refused. The same remote.connection object is passed to the new bind.
            remote.bound = remote.bindService(new Intent(remote, LocationCenterService.class), remote.connection, 8);
        }
    }
}
