package com.seldevex.app.location

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

/**
 * Wraps the Baidu LocationClient: one fix (the last known one when there is one) or continuous fixes
 * every interval milliseconds, each handed to the callback.
 */
class BLocationHelper(context: Context) {

    private val client: LocationClient by lazy {
        LocationClient.setAgreePrivacy(true)
        LocationClient(context.applicationContext)
    }

    private var listener: BDAbstractLocationListener? = null

    private fun listen(callback: (BDLocation) -> Unit) {
        listener?.let { client.unRegisterLocationListener(it) }
        val newListener = object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation) {
                callback(location)
            }
        }
        listener = newListener
        client.registerLocationListener(newListener)
    }

    private fun option(scanSpan: Int) = LocationClientOption().apply {
        setCoorType("gcj02")
        setIsNeedAddress(true)
        setOpenGps(true)
        setScanSpan(scanSpan)
    }

    /** Gives the last known fix at once when the client has one, else asks for a single fix. */
    fun requestLastLocation(callback: (BDLocation) -> Unit) {
        val last = client.lastKnownLocation
        if (last != null) {
            callback(last)
            return
        }
        listen(callback)
        client.setLocOption(option(0))
        client.stop()
        client.start()
    }

    fun requestLocation(interval: Int, needAddress: Boolean = true, callback: (BDLocation) -> Unit) {
        listen(callback)
        client.setLocOption(option(interval).apply { setIsNeedAddress(needAddress) })
        client.stop()
        client.start()
    }

    fun stopLocation() {
        listener?.let { client.unRegisterLocationListener(it) }
        listener = null
        client.stop()
    }
}
