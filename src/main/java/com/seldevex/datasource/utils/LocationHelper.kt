package com.seldevex.datasource.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.location.GnssStatusCompat
import androidx.core.location.LocationManagerCompat
import com.blankj.utilcode.util.Utils

/** Location helpers on the system LocationManager. */
object LocationHelper {

    /**
     * Runs [block] once GNSS status reporting starts (the GPS was switched on); the callback is
     * unregistered after that first start. Callers check the location permission first.
     */
    @SuppressLint("MissingPermission")
    fun onGnssStatus(block: () -> Unit) {
        val manager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val callback = object : GnssStatusCompat.Callback() {
            override fun onStarted() {
                LocationManagerCompat.unregisterGnssStatusCallback(manager, this)
                block()
            }
        }
        LocationManagerCompat.registerGnssStatusCallback(manager, callback, Handler(Looper.getMainLooper()))
    }
}
