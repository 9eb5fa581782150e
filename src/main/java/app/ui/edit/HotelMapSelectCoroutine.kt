/*
 * Loads the destinations for the given day string in lifecycleScope and passes them to
 * updateMarkers.
 */
package app.ui.edit

import androidx.lifecycle.lifecycleScope
import com.seldevex.v.ui.edit.HotelMapViewFragment
import kotlinx.coroutines.launch

fun HotelMapViewFragment.selectHotelDay(day: String) = lifecycleScope.launch {
        val currentSelectData = day

        val newDestinations = placeholder.getValue(
           currentSelectData
        )

        // toInt throws NumberFormatException when day is not a decimal integer.
        updateMarkers(false, currentSelectData.toInt(), newDestinations)
    }
