package footmark

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import app.mood.flow.EditPoints
import app.mood.flow.TrackPlay
import com.seldevex.app.mood.vm.FootMarkViewModel
import state.FootMarkEvent

// The footprint map's floating button and status, written from their caller ComposeSlots (kinds 4, 5).

/** The button's text: the period the map shows. */
@Composable
fun FootMarkFabText(viewModel: FootMarkViewModel) {
    Text(text = viewModel.titleStateFlow.collectAsState().value.selectedText)
}

/** The button's icon: an arrow that points up while the button is expanded. */
@Composable
fun FootMarkFabIcon(expanded: MutableState<Boolean>) {
    Icon(
        imageVector = if (expanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
        contentDescription = null,
    )
}

/**
 * The button's click ([kind] 0): expands or collapses the button; while the track plays or is edited it
 * says so instead, as the view model's other actions do.
 */
class FootMarkFabClick(
    private val viewModel: FootMarkViewModel,
    private val expanded: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.playState.value is TrackPlay) {
            com.blankj.utilcode.util.ToastUtils.showShort("轨迹回放中...")
            return
        }
        if (viewModel.editing) {
            com.blankj.utilcode.util.ToastUtils.showShort("正在编辑中...")
            return
        }
        expanded.value = !expanded.value
    }
}

/** The map's status line for [event]: shown while the track plays back or its points are edited. */
@Composable
fun FootMarkEventContent(event: FootMarkEvent) {
    when (event) {
        is TrackPlay -> Text(text = "轨迹回放中...")
        is EditPoints -> Text(text = "正在编辑中...")
        else -> {}
    }
}
