/*
 * Picks a card by kind: 0 for DateCard, 1 for LunarDateCard, and anything else for the segmented
 * filter. The untyped fields are cast to the types that the chosen branch needs.
 */
package app.ui.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.html.CalendarDayClickCallback
import app.mood.ui2.FootMarkScreens
import app.mood.flow.HomeUiState

/**
 * 业务逻辑：按类型重新组合对应的卡片内容
 */
class ShareContentComposable(
    val kind: Int,
    val modifier: Modifier,
    val tint: Long,
    val data: Any,
    val callback: Any,
    val content: Any,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // The caller must pass data, callback and content of the types these casts expect for
            // the kind; a mismatch throws during composition.
            0 -> DateCard(modifier, tint, data as HomeUiState,
                callback as () -> String, content as () -> Unit)
            1 -> LunarDateCard(modifier, tint, data as HomeUiState,
                callback as () -> String, content as () -> Unit)
            else -> FootMarkScreens.SegmentedFilter(modifier, data as List<Any>, callback as String,
                tint, content as CalendarDayClickCallback)
        }
    }
}
