/*
 * Loads nearby places for the current location into the post fragment's view model. It builds a
 * LocationPoint from the location's latitude and longitude and runs NearbyPlacesFetcher on the IO
 * dispatcher.
 */
package app.mood.ui

import app.location3.LocationInfo
import com.seldevex.app.mood.PostContentFragment
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CurrentLocationLoader(
    private val info: LocationInfo,
    private val fragment: PostContentFragment,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val latLong = info.latLong
        val locationPoint = LocationPoint(latLong.latitude, latLong.longitude)
        val nearbyPlaces = fragment.viewModel.nearbyPlaces
        val value = withContext(Dispatchers.IO) {
            NearbyPlacesFetcher(locationPoint, fragment).invoke()
        }
        // Assigned after withContext returns, so the write runs on the caller's dispatcher, not on
        // IO.
        nearbyPlaces.value = value
    }
}
