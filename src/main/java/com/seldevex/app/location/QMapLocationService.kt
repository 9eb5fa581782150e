/*
 * Adapts a QLocationHelper to LocationManager2 and converts TencentLocation fixes into
 * LocationInfo. Every request forwards the interval with the fixed arguments 2 and true, and wraps
 * onResult in QMapLocationCallback together with this service. Release stops the helper.
 */
package com.seldevex.app.location

import android.content.Context
import app.location3.DisplayOptions
import app.location3.LocationInfo
import app.location3.LocationManager2
import app.location3.QMapLocationCallback
import com.tencent.map.geolocation.TencentLocation

class QMapLocationService(context: Context) : LocationManager2 {
    companion object {
        fun convertLocation(location: TencentLocation): LocationInfo {

            // The name prefers the last POI and falls back to location.name; in the address, a
            // null city, street or name becomes empty, e.g. city "A", a null street and name "B"
            // give "AB".
            val name = if (!location.poiList.isNullOrEmpty()) {
                location.poiList.last().name
            } else {
                location.name

            }

            val address = "${location.city ?: ""}${location.street ?: ""}${name ?: ""}"


            // The unnamed speed, accuracy, bearing and false arguments are matched by position, so
            // they depend on LocationInfo's parameter order, and the false is a constant rather
            // than a value read from the fix.
            return LocationInfo(
                location.city ?: "",
                latLong = LatLong(latitude = location.latitude, longitude = location.longitude),
                address = address,
                district = location.district ?: "",
                street = location.street ?: "",
                streetNum = location.streetNo ?: "",
                aoiName = "",
                poiName = name ?: "",
                location.speed,
                location.accuracy,
                location.bearing,
                timeStamp = location.time,
                false,
                sourceProvider = location.sourceProvider,
                elapsedRealtime = location.elapsedRealtime,
                providerType = when (location.gpsRssi) {
                    // The gpsRssi mapping is inverted: 1 becomes 3, 3 becomes 1, 2 stays 2, and
                    // anything else maps to 0.
                    1 -> 3
                    2 -> 2
                    3 -> 1
                    else -> 0
                }
            )
        }

    }

    private val helper by lazy { QLocationHelper(context) }


    override fun requestLocation(interval: Int, option: DisplayOptions, onResult: Function1<*, *>) {
        helper.requestLocation(
            interval, 2,
            true, QMapLocationCallback(onResult as (LocationInfo) -> Unit, this)
        )
    }


    override fun onRelease() {
        helper.stopLocation()
    }
}
