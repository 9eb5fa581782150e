/*
 * Two default month containers for the calendar, one for lazy list items and one for columns; each
 * ignores the CalendarDay argument and only invokes the content lambda passed to it.
 */
package app.calendar2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.calendar4.CalendarDay

/**
 * The private constructor means the class is used only through its companion values.
 */
class CalendarMonthLambda private constructor() {
    companion object {
        // Default month containers: they only render the given content.
        val MONTH_LAMBDA_1: @Composable LazyItemScope.(CalendarDay, @Composable () -> Unit) -> Unit =
            { _, container -> container() }
        val MONTH_LAMBDA_2: @Composable ColumnScope.(CalendarDay, @Composable () -> Unit) -> Unit =
            { _, content -> content() }
    }
}
