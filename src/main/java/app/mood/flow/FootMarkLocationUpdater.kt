/*
 * Runs FootMarkLoader for the log entity on the IO dispatcher, and only after it returns sets the
 * view model's play state to a DeletePoint for the given point.
 */
package app.mood.flow

import app.entity.LocationLogEntity
import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程中加载足迹，然后将定位点写入状态流。
 */
internal suspend fun updateFootMarkLocation(
    viewModel: FootMarkViewModel,
    point: LocationPoint,
    emitter: LocationLogEntity,
) {
    withContext(
        Dispatchers.IO) {
        FootMarkLoader(
            viewModel = viewModel,
            it = emitter,
        )
    }
    viewModel.playState.value = DeletePoint(point = point)
}
