/*
 * Adapts a BLocationHelper to LocationManager2 and converts Baidu BDLocation fixes into
 * LocationInfo. A non-positive interval asks the helper for its last location through
 * BMapLocationCallback, while a positive one starts periodic updates through
 * BMapLocationForwarder. Both callbacks are handed this service alongside onResult.
 */
package com.seldevex.app.location

import android.content.Context
import app.location3.BMapLocationCallback
import app.location3.BMapLocationForwarder
import app.location3.DisplayOptions
import app.location3.LocationInfo
import app.location3.LocationManager2
import com.baidu.location.BDLocation
import java.text.SimpleDateFormat
import java.util.Locale

class BMapLocationService(context: Context) : LocationManager2 {
    companion object {
        /**
         * A fix counts as OK only when locType is 61 or 161 and city is non-empty; every other
         * type is rejected.
         */
        fun BDLocation.isLocationOK(): Boolean {
            return when (locType) {
                61, 161 -> {
                    !city.isNullOrEmpty()
                }

                else -> {
                    false
                }
            }
        }
    }

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())


    private val helper by lazy {
        BLocationHelper(context)
    }

    override fun requestLocation(interval: Int, option: DisplayOptions, onResult: Function1<*, *>) {
        // The cast to (LocationInfo) -> Unit is unchecked because of erasure, so a mismatched
        // function fails only when it is invoked.
        if (interval <= 0) {
            helper.requestLastLocation(BMapLocationCallback(this, onResult as (LocationInfo) -> Unit))
        } else {
            helper.requestLocation(interval, callback = BMapLocationForwarder(this, onResult as (LocationInfo) -> Unit))
        }

    }

    override fun onRelease() {
        helper.stopLocation()
    }

    /** Whether [location] is a usable fix (see [isLocationOK]). */
    fun isValid(location: BDLocation): Boolean = location.isLocationOK()

    fun convertLocation(location: BDLocation): LocationInfo {
        // The name comes from the last POI when any exist; otherwise locationDescribe is used,
        // with a leading 在 and trailing 附近 stripped only when both are present, e.g. "在中心广场附近"
        // becomes "中心广场".
        val name = if (!location.poiList.isNullOrEmpty()) {
            location.poiList.last().name
        } else {
            location.locationDescribe.takeIf {
                it.startsWith("在") && it.endsWith("附近")
            }?.substring(1, location.locationDescribe.length - 2) ?: location.locationDescribe
        }

        val address = "${location.city}${location.street}${name}"
        // A null or empty time falls back to the current clock time instead of being parsed.
        val locationTime = if (location.time.isNullOrEmpty()) System.currentTimeMillis() else
            timeFormat.parse(location.time)?.time ?: -1

        return LocationInfo(
            city = location.city,
            latLong = LatLong(latitude = location.latitude, longitude = location.longitude),
            address = address,
            district = location.district,
            street = location.street,
            streetNum = location.streetNumber,
            aoiName = location.buildingName ?: "",
            poiName = name!!,
            speed = (location.speed * 1000 / 3600),
            accuracy = location.radius,
            direction = location.direction,
            timeStamp = locationTime,
            indoor = location.userIndoorState == 1,
            sourceProvider = location.locTypeDescription,
            providerType = when (location.gnssAccuracyStatus) {
                // gnssAccuracyStatus values 1 to 3 pass through unchanged, and every other value
                // becomes 0.
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            },
            satellitesCount = location.satelliteNumber
        )
    }
}
