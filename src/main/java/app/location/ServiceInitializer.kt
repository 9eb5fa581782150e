/*
 * Builds one of the service's helpers on each call. Index 0 gives a new GeoFenceManager. Any other
 * index gives a LocationTracker tied to the service lifecycle, which requires sensorHelper.value
 * to be a GeoFenceManager.
 */
package app.location

import com.seldevex.datasource.service.GeoFenceManager
import com.seldevex.datasource.service.LocationCenterService

class ServiceInitializer(
    val service: LocationCenterService,
    val index: Int
): () -> Any {


    override fun invoke(): Any {
        return when (index) {
            0 -> GeoFenceManager(service.applicationContext)
            else -> LocationTracker(
                service.lifecycle,
                service,
                service.sensorHelper.value as GeoFenceManager
            )
        }
    }
}
