/*
 * Runs ReportLoader with the IO dispatcher inside coroutineScope, so invoke returns only after all
 * its loads finish or one fails.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.ReportViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

internal class ReportRefresh(private val viewModel: ReportViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        coroutineScope { ReportLoader(Dispatchers.IO, viewModel)(this) }
    }
}
