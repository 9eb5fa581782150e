/*
 * Fills the view model's city list from the navigator's city data, marking each top-level entry as
 * a province and appending its nested cities.
 */
package app.city.flow

import app.textlayout.MapNavigator
import com.seldevex.v.ui.vm.CityViewModel
import kotlinx.coroutines.CoroutineScope

class CityListLoader(private val viewModel: CityViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each province is added first, followed by its own cities.
        MapNavigator.instance.fetchCityData().cities.forEach { province ->
            province.province = true
            viewModel.cities.add(province)
            // A null cityList adds nothing, so that province is followed directly by the next one.
            viewModel.cities.addAll(province.cityList ?: emptyList())
        }
    }
}
