/*
 * On a city tap, hands the city to the fragment's selection callback when one is set, then
 * dismisses the fragment; view, position and kind go unused.
 */
package app.ui.cell

import android.view.View
import com.seldevex.android.base.data.City
import com.seldevex.v.ui.city.TripCitySelectFragment

internal class CitySelectClickListener(private val fragment: TripCitySelectFragment, private val kind: Int) : Function3<View, Int, City, Unit> {
    override fun invoke(view: View, position: Int, item: City) {
        fragment.onCitySelected?.invoke(item)
        fragment.dismiss()
    }
}
