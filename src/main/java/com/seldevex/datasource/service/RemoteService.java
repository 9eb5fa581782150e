/*
 * Runs as a started service that calls TripUtils.startForegroundNotification when created. On each
 * start command it binds once to LocationCenterService through the shared connection. The bound
 * flag links onStartCommand to onDestroy: it is set from bindService's result and decides whether
 * onDestroy unbinds. onBind returns null, so the service offers no binding of its own.
 */
package com.seldevex.datasource.service;

import com.blankj.utilcode.util.LogUtils;

import app.location.RemoteServiceConnection;

import util.TripUtils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;


public final class RemoteService extends Service {
    public final RemoteServiceConnection connection = new RemoteServiceConnection(this);
    public boolean bound;

    @Override
    public void onCreate() {
        super.onCreate();
        TripUtils.startForegroundNotification(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (bound) {
                unbindService(connection);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            LogUtils.d("--------------RemoteService-----------------" + bound);
            if (!bound) {
                // bindService returns false when the bind fails, so bound stays false and the next
                // start command tries again.
                bound = bindService(new Intent(this, LocationCenterService.class), connection, Context.BIND_ABOVE_CLIENT);
            }
        } catch (Exception ignored) {

        }
        return START_STICKY;
    }
}
