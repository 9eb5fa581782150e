/*
 * Reloads the destinations for the current selection in the fragment's lifecycleScope and passes
 * them to updateMarkers.
 */
package app.ui.edit

import androidx.lifecycle.lifecycleScope
import com.seldevex.v.ui.edit.HotelMapViewFragment
import kotlinx.coroutines.launch

fun HotelMapViewFragment.refreshHotelMarkers() = lifecycleScope.launch {

        // With no selection this defaults to day 1. The Int is then converted to a string key, so
        // 3 becomes "3".
        val currentSelectData = selectionHand.selectData ?: 1

        val newDestinations = placeholder.getValue(
            currentSelectData.toString()
        )


        updateMarkers(
            true, currentSelectData, newDestinations
        )
    }
