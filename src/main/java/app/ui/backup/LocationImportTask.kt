/*
 * Clusters imported location points into a track named by name on the IO dispatcher. It then shows
 * a success toast with the first point's date and hides the loading indicator.
 */
package app.ui.backup

import app.backup.TrackClusterer
import app.map2.LoadingDialogHelper.dismissLoading
import app.textlayout.DateUtils2
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationImportTask(private val points: List<LocationPoint>, private val name: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Throws NoSuchElementException when points is empty, before any clustering runs.
        val firstTimestamp = points.first().time
        val dateStr = DateUtils2.formatTime(firstTimestamp, DateUtils2.FORMAT)
        withContext(Dispatchers.IO) { with(TrackClusterer) { cluster(points, 0L, name) } }
        ToastUtils.showShort("${dateStr}的轨迹导入成功")
        dismissLoading()
    }
}
