/*
 * Clears the view model repository's cache for one location log entry.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.FootMarkViewModel
import app.entity.LocationLogEntity

suspend fun FootMarkLoader(viewModel: FootMarkViewModel, it: LocationLogEntity) =
    viewModel.repository.clearCache(log = it)
