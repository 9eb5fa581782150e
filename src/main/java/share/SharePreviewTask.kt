package share

import app.mood.ui.FormattedTextLoader
import app.trip.ReportDataInfo
import com.seldevex.app.mood.MoodFragmentDetailsPreview
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the share preview's summary text for a day's figures (the work FootMarkInfoObserver starts
 * in the preview's scope). [completion] is unused: the task runs as a coroutine block.
 */
class SharePreviewTask(
    private val stats: ReportDataInfo,
    private val preview: MoodFragmentDetailsPreview,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FormattedTextLoader(stats, preview).load()
    }
}
