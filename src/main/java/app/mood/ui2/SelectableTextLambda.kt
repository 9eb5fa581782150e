/*
 * Bundles the arguments for a filter row so the row can be stored and invoked later as a
 * composable. Invoking it passes every field except changed to FilterRow, in the same order.
 */
package app.mood.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.devicepicker.ClickAction

class SelectableTextLambda(
    val selectText: String,
    val expanded: Boolean,
    val index: Int,
    val count: Int,
    val filterChange: StringCallback,
    val onRequest: ClusterConfig,
    val onNavigate: ClickAction,
    val modifier: Modifier,
    val changed: Int
) {
    @Composable
    operator fun invoke() {
        FilterRow(
            selectText,
            expanded,
            index,
            count,
            filterChange,
            onRequest,
            onNavigate,
            modifier
        )
    }
}
