package app.location3

import com.amap.api.location.AMapLocation
import com.seldevex.app.location.LatLong

/**
 * The AMap counterpart of [BMapLocationForwarder] (AMapLocationForwarder is the raw listener):
 * hands each successful fix (error code 0) to [callback] as a LocationInfo; failed fixes are
 * dropped without a callback. Written from the compiled listener that the shrinker merged into
 * app.devicepicker.MultiCaseLambda (kind 6), which stays out of the build.
 */
class AMapFixForwarder(private val callback: Function1<*, *>?) : (AMapLocation) -> Unit {
    override fun invoke(location: AMapLocation) {
        if (location.errorCode == 0) {
            @Suppress("UNCHECKED_CAST")
            val listener = callback as Function1<Any?, Any?>?
            if (listener != null) {
                val poiName = location.poiName
                // The place name prefers poiName, falls back to aoiName, and is "" when both are
                // missing or empty.
                val issueName = if (poiName.isNullOrEmpty()) location.aoiName ?: "" else poiName
                // The address joins city, street and place name.
                val street = (location.city ?: "") + (location.street ?: "") + issueName
                // The timestamp is taken when this callback runs, not read from the fix.
                listener.invoke(LocationInfo(
                    location.city ?: "",
                    LatLong(location.latitude, location.longitude),
                    street,
                    location.district ?: "",
                    location.street ?: "",
                    location.streetNum ?: "",
                    location.aoiName ?: "",
                    location.poiName ?: "",
                    location.speed,
                    location.accuracy,
                    location.bearing,
                    System.currentTimeMillis(),
                    location.conScenario > 20,
                    location.provider ?: "",
                    location.elapsedRealtimeNanos
                ))
            }
        }
    }
}
