/*
 * Shows the given months in a white, full-width lazy column whose items come from
 * CalendarListLambda, built from the months and the shared selection state. The column is at least
 * three quarters of the screen height tall.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.CalendarListLambda
import app.theme.ColorPalette.AppColors
import util.AppContext
import java.time.YearMonth

class CalendarListContent(
    val months: List<*>,
    val selection: MutableState<Any?>
) {
    @Composable
    operator fun invoke() {
        // For example, an 800 dp screen gives a minimum height of 600 dp.
        LazyColumn(
            modifier = Modifier
                .background(AppColors.brandWhite)
                .fillMaxWidth()
                .defaultMinSize(minHeight = (AppContext.screenHeightDp() * 0.75f).dp),
            content = CalendarListLambda(months, selection)
        )
    }
}
