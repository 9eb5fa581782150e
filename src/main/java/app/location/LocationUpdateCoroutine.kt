/*
 * Advances the last known location by a fixed step. The elapsed time and the current coordinates
 * go into the motion filter, a bearing is computed from the filter's state, and the filtered
 * position is moved along that bearing. The result overwrites the LocationInfo in place, marked
 * with source "imu" and the current time, and is then passed to processLocation.
 */
package app.location

import app.filter.Matrix
import app.location3.LocationInfo
import com.seldevex.map.core.LocationPoint

internal suspend fun runLocationUpdate(owner: LocationTracker, location: LocationInfo, timeSince: Long) {
    location.sourceProvider = "imu"
    location.timeStamp = System.currentTimeMillis()
    location.latLong.run {
        owner.motionFilter.update(latitude, longitude, timeSince.toDouble())
        val lat = owner.motionFilter.latitude()
        val lng = owner.motionFilter.longitude()

        fun bearing(startLat: Double, endLat: Double, endLng: Double): Double {
            // 0.017453292519943295 is pi/180, so these lines convert degrees to radians and the
            // division after atan2 converts back to degrees.
            val lat1: Double = startLat * 0.017453292519943295
            val endLngRad: Double = endLng * 0.017453292519943295
            val delta: Double = lat1 - endLat * 0.017453292519943295
            val y = Math.cos(lat1) * Math.sin(endLngRad)
            val x: Double =
                Math.sin(lat1) * Math.cos(delta) - Math.cos(endLngRad) * (Math.cos(lat1) * Math.sin(delta))
            var angle = Math.atan2(y, x) / 0.017453292519943295
            // These loops bring the angle into [0, 360): an atan2 result of -90 degrees becomes
            // 270.
            while (angle >= 360) {
                angle -= 360
            }
            while (angle < 0) {
                angle += 360
            }
            return angle
        }


        fun getPosition(lat: Double, lng: Double, bearing: Double): LocationPoint {
            val bearingRad: Double = Math.toRadians(bearing)
            val lat1: Double = Math.toRadians(lat)
            val lng1: Double = Math.toRadians(lng)
            // angular distance of 10 m on a mean Earth radius of 6371008.8 m
            val angularDistance = 1.569610088449098e-06
            val cosDistance: Double = Math.cos(angularDistance)
            val sinDistance: Double = Math.sin(angularDistance)
            val sinLat: Double = Math.sin(lat1)
            val scaled: Double = sinDistance * Math.cos(lat1)
            // This is the spherical destination-point formula; with bearing 0 the sine term is
            // zero, so lngDelta is 0 and only the latitude changes.
            val sinLatNew: Double = Math.cos(bearingRad) * scaled + cosDistance * sinLat
            val lngDelta: Double = Math.atan2(
                Math.sin(bearingRad) * scaled,
                cosDistance - sinLat * sinLatNew
            )

            return LocationPoint(Math.toDegrees(Math.asin(sinLatNew)), Math.toDegrees(lng1 + lngDelta))
        }

        val startLat = owner.motionFilter.latitude()
        owner.motionFilter.longitude()
        val bearing = bearing(
            startLat,
            (owner.motionFilter.state as Matrix).get(
                2,
                0
            ) / 1000000.0,
            (owner.motionFilter.state as Matrix).get(
                3,
                0
            ) / 1000000.0
        )
        val position = getPosition(lat, lng, bearing)

        // These assignments go through the run receiver into location.latLong, so the caller's
        // LocationInfo is changed in place before it is processed.
        latitude = position.latitude
        longitude = position.longitude
    }
    owner.processLocation(LocationUpdate(location, false))
}
