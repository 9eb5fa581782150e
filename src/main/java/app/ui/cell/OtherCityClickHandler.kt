/*
 * Handles a click on a city row. Kind 0 toggles the city in the fragment's view model and redraws
 * the whole list. Other kinds pass the city to updateCities. The view and position arguments are
 * not used.
 */
package app.ui.cell

import android.view.View
import com.seldevex.android.base.data.City
import com.seldevex.v.ui.city.OtherCityFragment

class OtherCityClickHandler(
    val fragment: OtherCityFragment,
    val kind: Int
): (View, Int, City) -> Unit {
    override fun invoke(view: View, position: Int, data: City) {
        when (kind) {
            0 -> {
                fragment.cityViewModel
                    .toggleCity(data)
                fragment.mAdapter.notifyDataSetChanged()
            }

            else -> {
                fragment.updateCities(data)
            }
        }
    }
}
