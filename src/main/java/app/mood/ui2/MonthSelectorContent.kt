/*
 * Stores every argument FootMarkPanel needs when the object is built and passes them unchanged
 * when it is invoked, so the panel can be called like a composable with no arguments.
 */
package app.mood.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldevex.app.mood.vm.FootMarkViewModel

class MonthSelectorContent(
    private val modifier:Modifier,
    private val selectText:String,
    private val enabled:Boolean,
    private val year:Int,
    private val month:Int,
    private val monthDataList:List<Any>,
    private val viewModel:FootMarkViewModel
) {
    @Composable
    operator fun invoke() {
        FootMarkPanel(
            modifier,
            selectText,
            enabled,
            year,
            month,
            monthDataList,
            viewModel
        )
    }
}
