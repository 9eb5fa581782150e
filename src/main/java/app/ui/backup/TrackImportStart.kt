package app.ui.backup

import androidx.lifecycle.lifecycleScope
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.ui.backup.AppDataManagerFragment
import kotlinx.coroutines.launch

/**
 * The callback of the start-time sheet that opens when an imported track has no times
 * (ViewActionHandler): imports [points] from [requestId] as if they began at the picked time
 * (TrackImportTask), in the fragment's lifecycleScope, so the import stops with the fragment.
 * This is the role that ComposeLambdaDispatcher's kind 11 played.
 */
class TrackImportStart(
    private val fragment: AppDataManagerFragment,
    private val points: List<*>,
    private val requestId: String,
) : (Long) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Long) {
        val uploadTrip = TrackImportTask(fragment, value, points as List<LocationPoint>, requestId)
        fragment.lifecycleScope.launch { uploadTrip() }
    }
}
