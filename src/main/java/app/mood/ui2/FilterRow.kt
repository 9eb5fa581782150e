package app.mood.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.devicepicker.ClickAction

// FilterRow and its callback types, written from their caller SelectableTextLambda (and ClickAction,
// whose kinds 0 and 1 call a ClusterConfig with an index).

/** Takes the filter text a row hands on. */
typealias StringCallback = (String) -> Unit

/** Takes the index a row asks for. */
typealias ClusterConfig = (Int) -> Unit

/**
 * One filter row: [selectText] at [index] of [count]; a tap on the text hands it to [filterChange]
 * and asks [onRequest] for this index; while [expanded], the position shows; the row ends with the
 * button of [onNavigate], which shows the icon the action holds (ClickAction.index).
 */
@Composable
fun FilterRow(
    selectText: String,
    expanded: Boolean,
    index: Int,
    count: Int,
    filterChange: StringCallback,
    onRequest: ClusterConfig,
    onNavigate: ClickAction,
    modifier: Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = selectText,
            fontSize = 15.sp,
            modifier = Modifier.clickable {
                filterChange(selectText)
                onRequest(index)
            }.padding(8.dp),
        )
        if (expanded) {
            Text(text = "${index + 1}/$count", fontSize = 13.sp, modifier = Modifier.padding(8.dp))
        }
        FootMarkToolButton(Modifier, onNavigate.index, onNavigate)
    }
}
