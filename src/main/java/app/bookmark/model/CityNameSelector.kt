/*
 * A function object mapping a TripDestinationCity to its cityName; both branches of invoke return
 * that same field, whatever kind holds.
 */
package app.bookmark.model

import com.seldevex.datasource.local.entities.TripDestinationCity

class CityNameSelector(private val kind: Int) : (TripDestinationCity) -> String {

    override fun invoke(data: TripDestinationCity): String = when (kind) {
        0 -> data.cityName
        else -> data.cityName
    }

    companion object {
        val cityNameFirst = CityNameSelector(0)
        val cityNameSecond = CityNameSelector(1)
    }
}
