/*
 * Maps an integer kind to one of four list renderers, and any kind other than 0, 1 or 2 goes to
 * the report item list.
 */
package app.mood.ui

import androidx.compose.runtime.Composable
import app.calendar.ReportItemList
import app.mood.ui2.DataRow
import app.mood.ui.ReportComposables.BlueCard
import app.mood.ui.ReportComposables.GreenCard

// Renders the given list with the composable selected by kind.
@Composable
fun ListComposableContent(kind: Int, items: List<*>) {
    when (kind) {
        0 -> GreenCard(items)
        1 -> BlueCard(items)
        // These element casts are unchecked because of erasure, so a wrong element type fails only
        // when an element is read.
        2 -> DataRow(items as List<String>)
        else -> ReportItemList(items as List<com.seldevex.datasource.vo.ReportItemInfo>)
    }
}
