/*
 * Pushes a schedule value to the service's GeoFenceManager; sensorHelper.value must hold one, or
 * the cast throws.
 */
package app.location

import com.seldevex.datasource.service.GeoFenceManager
import com.seldevex.datasource.service.LocationCenterService

class GeoFenceCoroutine(
    val service: LocationCenterService,
    val schedule: Int
) {

    suspend fun invoke() {
        (service.sensorHelper.value as GeoFenceManager).apply {
            updateSchedules(schedule)
        }
    }
}
