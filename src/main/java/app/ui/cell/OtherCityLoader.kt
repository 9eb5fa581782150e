package app.ui.cell

import com.seldevex.android.base.data.City
import com.seldevex.v.ui.city.OtherCityFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the city list on the IO dispatcher, then fills the second adapter and selects the first
 * city when the list is not empty.
 */
internal class OtherCityLoader(private val fragment: OtherCityFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // the city list is read off the main thread
        val cities: List<City> = withContext(Dispatchers.IO) { fragment.cityViewModel.loadProvinces() }
        fragment.mAdapter2.clear()
        fragment.mAdapter2.submitList(cities)
        // The whole list is reported as inserted at position 0, right after clear().
        fragment.mAdapter2.notifyItemRangeInserted(0, cities.size)
        cities.firstOrNull()?.let { fragment.updateCities(it) }
    }
}
