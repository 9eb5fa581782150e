/*
 * Lays out a month's days as a lazy grid of three fixed columns. The cell items come from
 * MonthDayCells, which gets the month data, view model, click dispatcher and selected-date state
 * as they are passed in.
 */
package app.mood.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.ui.actions.LambdaDispatcher
import com.seldevex.app.mood.vm.MonthDataVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel

/**
 * Body of a month card: the days laid out in a three-column grid.
 */
@Composable
fun ColumnScope.MonthGridContent(
    monthData: MonthDataVO,
    viewModel: MoodCalendarViewModel,
    onDayClick: LambdaDispatcher?, selectedDate: State<*>
) {
    // The grid gets its own Column, so it is laid out as that column's child and not directly in
    // the caller's ColumnScope.
    Column {
        // PaddingValues(10.dp, 10.dp) pads 10 dp horizontally and vertically, with 3 dp gaps both
        // ways; a null onDayClick is passed on unchanged.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(10.dp, 10.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            content = MonthDayCells(monthData, viewModel, onDayClick, selectedDate)
        )
    }
}
