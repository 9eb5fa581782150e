/*
 * Holds one calendar diary item with its click callback and, when invoked inside a column, shows
 * that item's NoteDetailsLayout in a full-width ConstraintLayout inset 16dp from the start edge.
 */
package app.mood.ui2

import app.click.ClickCallback
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.mood.flow.MoodDiaryCalendarData

class ElevatedCardLayout(
    val itemData: MoodDiaryCalendarData,
    val bodyContent: ClickCallback
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val modifier = Modifier
            .padding(start = 16.dp)
            .fillMaxWidth()
        ConstraintLayout(modifier = modifier) {
            NoteDetailsLayout(itemData, bodyContent)
        }
    }
}
