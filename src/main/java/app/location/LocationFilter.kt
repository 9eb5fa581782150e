/*
 * Smooths each location fix through one shared Kalman filter and flags whether the fix passes as
 * plausible movement, returning both in a LocationUpdate. All state lives in the companion object,
 * so every caller shares one history: the last fix, its time and speed, the previous smoothed
 * point and the filter. Each call first compares the new fix against that history and then
 * overwrites it.
 */
package app.location

import utils.DateUtils as DecimalFormatter
import app.filter.KalmanFilter
import app.filter.Matrix
import app.location2.LocationCache
import app.location3.LocationInfo
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.seldevex.map.core.LocationPoint
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

abstract class LocationFilter {
    companion object {
        var lastLocation: LocationInfo? = null
        var lastTime = 0L
        var lastSpeed = 0f
        val previousPoint = LocationPoint()
        val filter = KalmanFilter(2.0)

        fun filterLocation(current: LocationInfo): LocationUpdate {
            // Whole seconds between fixes: the timestamp difference divided by 1000, truncated,
            // and 1 on the first call; fixes under a second apart give 0.
            val dt = if (lastTime > 0) {
                (current.timeStamp - lastTime) / 1000
            } else {
                1L
            }

            val latLong = current.latLong
            filter.update(latLong.latitude, latLong.longitude, dt.toDouble())
            
            // Writes the smoothed coordinates back, so the distance check and the returned fix
            // both use them.
            latLong.latitude = filter.latitude()
            latLong.longitude = filter.longitude()

            // Derive a speed from the filter state when the fix reports none.
            if (current.speed <= 0f) {
                val lat = filter.latitude()
                filter.longitude()
                // Rows 2 and 3 of the filter state, scaled down by 1E6, are combined with the
                // smoothed latitude into a haversine-style angle c; 0.017453292519943295 is π/180.
                val prevLat = (filter.state as Matrix).get(2, 0) / 1E6
                val prevLon = (filter.state as Matrix).get(3, 0) / 1E6
                
                val lat1 = lat * 0.017453292519943295
                val lat2 = prevLat * 0.017453292519943295
                val sinLat = sin(lat2 / 2.0)
                val sinLon = sin(prevLon * 0.017453292519943295 / 2.0)
                
                val a = cos(lat1) * cos(lat1 - lat2) * sinLon * sinLon + sinLat * sinLat
                val c = atan2(sqrt(a) * 1000.0, sqrt(1.0 - a) * 1000.0) * 2.0
                
                current.speed = (c * 3963.1676 * 1.609344 * 60.0 * 60.0).toFloat() / 3.6f
            }

            current.speed = DecimalFormatter.format(current.speed).toFloat()
            var isDriving = false

            if (previousPoint.isEmpty()) {
                isDriving = true
            } else {
                val pointCache = LocationCache.pointCache
                val isValid = lastLocation?.let {
                    val timeDiff = current.timeStamp - it.timeStamp
                    // A fix more than 120000 newer always passes, and one more than 120000 older
                    // always fails. In between, it passes if its accuracy value dropped, if it is
                    // newer and no worse, or if it is newer, at most 200 worse and from the same
                    // provider. Example: 5000 newer, accuracy 30 against 20, same provider passes
                    // by the last rule.
                    if (timeDiff > 120000) {
                        true
                    } else if (timeDiff < -120000) {
                        false
                    } else {
                        val isTimeForward = timeDiff > 0
                        val accuracy = current.accuracy
                        val isAccuracyWorse = accuracy - it.accuracy > 0.0f
                        val isAccuracyBetter = accuracy - it.accuracy < 0.0f
                        val isLargeJitter = accuracy - it.accuracy > 200.0f
                        val isSameProvider = current.sourceProvider == it.sourceProvider
                        
                        isAccuracyBetter || 
                        (isTimeForward && !isAccuracyWorse) ||
                        (isTimeForward && !isLargeJitter && isSameProvider)
                    }
                } ?: true

                if (lastTime > 0 && isValid) {
                    val referenceMean = if (current.speed != 0.0f && current.accuracy <= 10.0f) 0.5f else 1.0f
                    val lastMean = lastLocation?.let {
                        val myAccuracy = if (current.accuracy == 0.0f) 15.0f else current.accuracy
                        val otherAccuracy = if (it.accuracy == 0.0f) 15.0f else it.accuracy
                        // Minimum distance: an accuracy of 0 counts as 15, up to 11 it is
                        // sqrt(accuracy), and above that it is sqrt(current² + previous²), halved
                        // when moving with accuracy at most 10. Example: 20 and 15 give 25.
                        val accValue = if (myAccuracy.toInt() <= 11) {
                            sqrt(myAccuracy.toDouble())
                        } else {
                            sqrt((myAccuracy.toDouble().pow(2.0).toFloat() + otherAccuracy.toDouble().pow(2.0).toFloat()).toDouble())
                        }
                        accValue.toFloat() * referenceMean
                    } ?: 0.0f

                    val speed = current.speed
                    val distance = AMapUtils.calculateLineDistance(
                        LatLng(previousPoint.latitude, previousPoint.longitude),
                        LatLng(latLong.latitude, latLong.longitude)
                    )
                    // This is the metres covered since the previous point, so it is capped at
                    // maxSpeed times dt; with dt 2 and accuracy 10, that cap is 120.
                    val actualSpeed = DecimalFormatter.format(distance).toFloat()
                    
                    // This is 0 when either speed is missing, which then fails the accelCmps > 0
                    // test. With dt 0 the division yields Infinity or NaN, which the guards
                    // reject. Example: 10 to 13 in 1 s gives 3, which passes under 3.2 but fails
                    // under 2.1.
                    val accelCmps = if (lastSpeed > 0.0f && speed > 0.0f) {
                        Math.abs(speed - lastSpeed) / dt
                    } else {
                        0.0f
                    }
                    
                    val maxAccel = if (current.accuracy <= 20.0f) 3.2f else 2.1f
                    val maxSpeed = if (current.accuracy <= 15.0f) 60.0f else 30.0f
                    
                    isDriving = lastMean <= actualSpeed && 
                                actualSpeed <= maxSpeed * dt && 
                                !accelCmps.isInfinite() && 
                                !accelCmps.isNaN() && 
                                accelCmps > 0.0f && 
                                accelCmps <= maxAccel
                }
            }

            // The history is updated even for a rejected fix, so the next call compares against
            // this one.
            previousPoint.latitude = latLong.latitude
            previousPoint.longitude = latLong.longitude
            lastLocation = current
            lastTime = current.timeStamp
            lastSpeed = current.speed
            
            return LocationUpdate(current, isDriving)
        }
    }
}
