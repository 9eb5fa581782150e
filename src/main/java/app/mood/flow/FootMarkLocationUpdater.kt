package app.mood.flow

import app.mood.track.TrackDetailEmitter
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
    emitter: TrackDetailEmitter,
) {
    // FootMarkLoader is the IO block; this suspends until it returns.
    withContext(
        Dispatchers.IO,
        FootMarkLoader(
            footMarkViewModel = viewModel,
            emitter = emitter,
        ),
    )
    // Set after loading, so observers see DeletePoint only once footprints are loaded.
    viewModel.playState.value = DeletePoint(point = point)
}
