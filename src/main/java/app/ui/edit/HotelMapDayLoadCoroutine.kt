/*
 * Launches a coroutine in the fragment's lifecycleScope that loads the destinations for the header
 * item's day. It then rebuilds locationPoints from their coordinates, appends the selected
 * location and redraws the markers.
 */
package app.ui.edit

import androidx.lifecycle.lifecycleScope
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.ui.details.HeaderFeedItem
import com.seldevex.v.ui.edit.HotelMapViewFragment
import kotlinx.coroutines.launch

fun HotelMapViewFragment.loadHotelDay(headerItem: HeaderFeedItem) = lifecycleScope.launch {
        val newDestinations = placeholder.getValue(
            headerItem.day
        )


        // Replaces the list with a fresh ArrayList rather than appending, so points from a
        // previously shown day are dropped.
        locationPoints =
            newDestinations.map { LocationPoint(it.longLat.latitude, it.longLat.longitude) }
                .toCollection(ArrayList())
        // The selected location is added after the day's points, so it is always the last entry
        // when present.
        selectedLocation?.let {
            locationPoints.add(it)
        }

        updateMarkers(
            true,
            headerItem.day.toInt(), newDestinations
        )
    }
