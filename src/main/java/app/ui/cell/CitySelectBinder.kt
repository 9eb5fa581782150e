/*
 * Applies an observed value to the city picker. Kind 0 expects a LocationInfo and shows its city
 * name; any other kind expects a nullable city list, which replaces the adapter's contents.
 */
package app.ui.cell

import app.location3.LocationInfo
import com.seldevex.android.base.data.City
import com.seldevex.v.ui.city.TripCitySelectFragment

internal class CitySelectBinder(private val fragment: TripCitySelectFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(targetState: Any?) {
        when (kind) {
            0 -> {
                val it = targetState as LocationInfo
                val tvCity = fragment.binding.tvCity
                tvCity.text = it.city
            }
            else -> {
                val it = targetState as List<City>?
                fragment.cityAdapter!!.clear()
                fragment.cityAdapter!!.submitList(it)
                // Rebinds every row after the list swap; cityAdapter must already be set, or the
                // !! throws.
                fragment.cityAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
