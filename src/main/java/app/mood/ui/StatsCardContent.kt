package app.mood.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.seldevex.app.mood.R
import app.mood.ui.ReportComposables.IconLabelRow
import app.mood.flow.Top10Info
import com.seldevex.datasource.local.entities.ReportYear

/**
 * Card body: a header row chosen by variant, then a list that animates in only when items is
 * non-null and non-empty.
 */
internal class StatsCardContent(
    private val items: List<Any?>?,
    private val variant: Int
) : @Composable (ColumnScope) -> Unit {
    @Composable override fun invoke(scope: ColumnScope) {
        // The card body always runs when this is called; nothing here skips it
        run {
            // Variant 0 gets the first title and icon; every other value, including negatives,
            // gets the second.
            when (variant) {
                0 -> IconLabelRow("足迹排行TOP5", R.drawable.baseline_local_fire_department_24)
                else -> IconLabelRow("年度统计", R.drawable.baseline_note_24)
            }
            val il: List<Any?>? = this.items
            scope.AnimatedVisibility(!(il == null || il.isEmpty())) {
                // Variant 0 lists the top places, every other variant the yearly totals.
                when (variant) {
                    0 -> NoteItemsColumn(il as List<Top10Info>?)
                    else -> ReportYearListContent(il as List<ReportYear>?)(this)
                }
            }
        }
    }
}
