/*
 * Runs the location-log query on the IO dispatcher and posts the list to the view model's routes;
 * an empty keyword becomes "-".
 */
package app.mood.flow

import com.seldevex.app.mood.vm.LocationManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun locationLogLoader(viewModel: LocationManagerViewModel, keyword: String) {
    val key = if (keyword.isEmpty()) "-" else keyword
    val list = withContext(Dispatchers.IO) {
        locationLogQuery(key)
    }
    viewModel.mutableRoutes.value = list
}
