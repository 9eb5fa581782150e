/*
 * Loads the repository's date list on the IO dispatcher, replaces the view model's points with it,
 * and emits that same points list to the LiveData scope.
 */
package app.mood.flow

import androidx.lifecycle.LiveDataScope
import com.seldevex.app.mood.vm.LocationManagerViewModel
import com.seldevex.datasource.repos.ReposProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun locationListCollector(result: LiveDataScope<List<Any?>>, viewModel: LocationManagerViewModel) {
    val list = withContext(Dispatchers.IO) { ReposProvider.locationManagerRepository.value.getDateList() }
    // Clearing first keeps repeated loads from piling up old entries.
    viewModel.points.clear()
    viewModel.points.addAll(list)
    result.emit(viewModel.points);
}
