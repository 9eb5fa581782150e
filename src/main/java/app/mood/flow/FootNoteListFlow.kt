package app.mood.flow

import androidx.lifecycle.LiveDataScope
import com.seldevex.app.mood.vm.FootNoteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FootNoteListFlow(
    private val time: Long,
    private val viewModel: FootNoteViewModel,
) {
    /**
     * Reports load on the IO dispatcher first; the emitted value is always a Pair of displayed
     * notes and those reports.
     */
    suspend operator fun invoke(emit: LiveDataScope<Any?>) {
        val reports = withContext(Dispatchers.IO) { FootNoteLoader(time, viewModel)() }
        var displayed = viewModel.repository.getReportItems(time)
        // Nothing stored for this time yet: fall back to the reports of the view model
        if (displayed.isEmpty()) {
            displayed = viewModel.loadReports(time)
        }
        emit.emit(displayed to reports)
    }
}
