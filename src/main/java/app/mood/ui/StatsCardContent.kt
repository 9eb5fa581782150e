package app.mood.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.seldevex.app.mood.R
import app.mood.ui.ReportComposables.IconLabelRow

/**
 * Card body: a header row chosen by variant, then a list that animates in only when items is
 * non-null and non-empty.
 */
internal class StatsCardContent(
    private val items: List<Any?>?,
    private val variant: Int
) : @Composable (ColumnScope) -> Unit {
    @Composable override fun invoke(scope: ColumnScope) {
        // Skip the card body when nothing changed and recomposition may be skipped
        run {
            // Variant 0 gets the first title and icon; every other value, including negatives,
            // gets the second.
            when (variant) {
                0 -> IconLabelRow("足迹排行TOP5", R.drawable.baseline_local_fire_department_24)
                else -> IconLabelRow("年度统计", R.drawable.baseline_note_24)
            }
            val il: List<Any?>? = this.items
            scope.AnimatedVisibility(!(il == null || il.isEmpty()), content = when (variant) {
                // Each variant uses its own key, so its content lambda is remembered separately.
                0 -> DayItem(items = il)
                else -> DependencyProvider(items = il)
            })
        }
    }
}
