/*
 * A lifecycle-aware service that prepares the database, MMKV storage and logging on creation, then
 * acts on the "auto" extra of each start intent. "GeoFence" runs a GeoFenceCoroutine for the
 * intent's id on the IO dispatcher. "autoMark" starts location tracking once when the session
 * allows it, and otherwise stops tracking and the service. One lazily made GeoFenceManager is
 * handed to the lazily built LocationTracker, and onDestroy tears down that tracker's tracking,
 * sensor listener and screen receiver.
 */
package com.seldevex.datasource.service

import android.content.Intent
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.seldevex.datasource.AppPreferences
import app.location.GeoFenceCoroutine
import app.location.runLocationTracking
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.location.LocationTracker
import util.TripUtils

class LocationCenterService : LifecycleService() {

    override fun onCreate() {
        super.onCreate()
        TripUtils.startForegroundNotification(this)
        AppDatabase.getInstance(this)
        AppPreferences.keyGenerator
        MMKV.initialize(this, MMKVLogLevel.LevelNone)
        // This turns LogUtils output off, including the onDestroy message.
        configLog(false)
        lifecycle.coroutineScope
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private fun configLog(debug: Boolean) {
        LogUtils.getConfig().apply {
            setLogSwitch(debug)
            setGlobalTag("Location")
            setLogHeadSwitch(true)
            setLog2FileSwitch(false)
            setBorderSwitch(true)
        }
    }

    val sensorHelper = lazy { GeoFenceManager(this) }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("===============onDestroy================")
        locationTracker.stopTracking(true)
        // This is the tracker's own sensorHelper, not this service's field of the same name.
        locationTracker.sensorHelper.run {
            (sensorManager.value as android.hardware.SensorManager).unregisterListener(sensorListener)
        }
        locationTracker.screenListener.run {
            // A null listener marks the receiver as already unregistered, so a second teardown
            // skips the call.
            if (listener != null) {
                Utils.getApp().unregisterReceiver(this)
                listener = null
            }
        }
    }

    private val locationTracker by lazy {
        LocationTracker(lifecycle, this, sensorHelper.value)
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.run {
            getStringExtra("auto")?.apply {
                if ("GeoFence" == this) {
                    val id = getIntExtra("id", 0)
                    // lifecycleScope cancels this work when the service is destroyed.
                    lifecycleScope.launch(Dispatchers.IO) {
                        GeoFenceCoroutine(this@LocationCenterService, id).invoke()
                    }
                }
                if ("autoMark" == this) {
                    if (UserSession.isAutoMark()) {
                        locationTracker.run {
                            // The isActive flag keeps repeated autoMark intents from starting a
                            // second tracking loop.
                            if (!isActive) {
                                isActive = true
                                startLocating()
                                lifecycle.coroutineScope.launch(Dispatchers.IO) {
                                    runLocationTracking(locationTracker)
                                }
                            }
                        }
                    } else {
                        locationTracker.stopTracking(true)
                        stopSelf()
                        // The result is not sticky, so the service is not recreated if its process
                        // is killed after this start.
                        return START_NOT_STICKY
                    }
                }
            }
        }
        return START_STICKY
    }
}
