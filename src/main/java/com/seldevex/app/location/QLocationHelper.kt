/*
 * Keeps at most one TencentLocationListener registered with the shared TencentLocationManager and
 * passes its successful fixes to a callback. Each request first removes the previous listener, and
 * stopLocation removes the current one.
 */
package com.seldevex.app.location

import android.content.Context
import android.os.Looper
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

/**
 * Wraps the Tencent TencentLocationManager: an interval of 0 asks for one fresh fix, any other
 * interval for continuous fixes; each fix without error goes to the callback.
 */
class QLocationHelper(context: Context) {

    /**
     * Sets the privacy agreement before the constructor fetches the manager instance; constructing
     * QLocationHelper directly skips that call.
     */
    object Initializer {
        fun init(context: Context): QLocationHelper {
            TencentLocationManager.setUserAgreePrivacy(true)
            return QLocationHelper(context)
        }
    }

    private val manager: TencentLocationManager = TencentLocationManager.getInstance(context.applicationContext)

    private var listener: TencentLocationListener? = null

    fun requestLocation(interval: Int, level: Int, allowGps: Boolean, callback: (TencentLocation) -> Unit) {
        stopLocation()
        val newListener = object : TencentLocationListener {
            override fun onLocationChanged(location: TencentLocation, error: Int, reason: String) {
                // Fixes with any other error code are dropped, so the callback never sees them.
                if (error == TencentLocation.ERROR_OK) {
                    callback(location)
                }
            }

            override fun onStatusUpdate(name: String, status: Int, desc: String) {
            }
        }
        listener = newListener
        val request = TencentLocationRequest.create()
            .setInterval(interval.toLong())
            .setRequestLevel(level)
            .setAllowGPS(allowGps)
        if (interval == 0) {
            // The single fix is delivered on the main looper.
            manager.requestSingleFreshLocation(request, newListener, Looper.getMainLooper())
        } else {
            manager.requestLocationUpdates(request, newListener)
        }
    }

    fun stopLocation() {
        // With no request running, listener is null and nothing is removed, so repeated calls do
        // nothing.
        listener?.let { manager.removeUpdates(it) }
        listener = null
    }
}
