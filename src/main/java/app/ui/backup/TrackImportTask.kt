/*
 * Clusters location points into a track for the given timestamp and source on the IO dispatcher. A
 * loading indicator appears after 300 ms, and a success toast names the date.
 */
package app.ui.backup

import app.backup.TrackClusterer
import app.map2.LoadingDialogHelper.dismissLoading
import app.map2.showLoadingDelayed
import app.textlayout.DateUtils2
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.ui.backup.AppDataManagerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrackImportTask(
    private val fragment: AppDataManagerFragment,
    private val timestamp: Long,
    private val locationPoints: List<LocationPoint>,
    private val sourceName: String,
) {
    suspend operator fun invoke() {
        fragment.requireContext().showLoadingDelayed(300L)
        val dateStr = DateUtils2.formatTime(timestamp, DateUtils2.FORMAT)
        try {
            withContext(Dispatchers.IO) { with(TrackClusterer) { cluster(locationPoints, timestamp, sourceName) } }
            ToastUtils.showShort("${dateStr}的轨迹导入成功")
        } finally {
            dismissLoading()
        }
    }
}
