/*
 * Supplies the date grid's items, one per entry in uiState.dates and keyed by the entry's first
 * tuple component. ListItemContent draws each cell for its index.
 */
package app.mood.ui2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import app.devicepicker.ListItemContent
import app.click.ClickCallback
import app.mood.flow.FourTuple
import app.mood.flow.MoodDiaryCalendarData
import kotlin.Unit

class NoteGridContent(
    private val uiState: MoodDiaryCalendarData,
    private val contentBuilder: ClickCallback
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGrid: LazyGridScope) {
        val dates = uiState.dates
        // Each entry must be a FourTuple with a non-null first component, or the key lambda
        // throws. Lazy grids also reject duplicate keys.
        lazyGrid.items(
            count = dates.size,
            key = { (dates[it] as FourTuple<*, *, *, *>).first!! },
            span = null,
            contentType = { null },
            itemContent = { ListItemContent(dates, 4, contentBuilder)(this, it) }
        )
    }
}
