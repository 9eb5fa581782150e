/*
 * Click handler that toggles one view model filter, LINE for type 0 and STOP for any other type,
 * then replaces the shared selected list with the view model's selectedFilters so that observing
 * composables recompose.
 */
package app.mood.ui2

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.mood.flow.LineType
import app.mood.flow.StopType
import com.seldevex.app.mood.vm.FootMarkViewModel

class SelectAction(private val viewModel:FootMarkViewModel, private val selected:SnapshotStateList<Any>, private val type:Int):Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> {
                viewModel.toggleFilter(LineType.LINE)
                selected.clear()
                selected.addAll(viewModel.selectedFilters)
            }
            else -> {
                viewModel.toggleFilter(StopType.STOP)
                selected.clear()
                selected.addAll(viewModel.selectedFilters)
            }
        }
    }
}
