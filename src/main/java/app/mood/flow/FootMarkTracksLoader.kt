/*
 * Loads footmark tracks on the IO dispatcher and, if they hold enough points, switches the title's
 * play icon to the stop icon and puts a TrackPlay of those tracks into playState. launchIn runs
 * the same work inside a given scope.
 */
package app.mood.flow

import com.blankj.utilcode.util.ToastUtils
import com.seldevex.app.R
import com.seldevex.app.mood.vm.FootMarkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class FootMarkTracksLoader(private val model: FootMarkViewModel) {
    suspend operator fun invoke() {
        val tracks = withContext(Dispatchers.IO) {
            loadFootMarkTrack(model)
        }
        val trackPoints = tracks
            .map { it.points }
        val pointCount = trackPoints.flatten().size
        // At least 21 points across all tracks are needed. With 20 or fewer, a short toast is
        // shown and the icon and play state stay unchanged.
        if (pointCount <= 20) {
            ToastUtils.showShort("轨迹点数量不足无法回放")
            return
        }
        model.titleState.update { it.copy(playIcon = R.mipmap.ic_track_stop) }
        model.playState.value = TrackPlay(tracks)
    }

    /** Runs the load in [scope] (the view model's scope), for callers that can't suspend. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { invoke() }
}
