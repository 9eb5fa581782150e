package app.mood.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.seldevex.app.mood.R

/**
 * Card body: a header row chosen by variant, then a list that animates in only when items is
 * non-null and non-empty.
 */
internal class StatsCardContent(
    private val items: List<Any>?,
    private val variant: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        var changed = changed
        if ((changed and 14) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // Skip the card body when nothing changed and recomposition may be skipped
        if ((changed and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Variant 0 gets the first title and icon; every other value, including negatives,
            // gets the second.
            when (variant) {
                0 -> IconLabelRow("足迹排行TOP5", R.drawable.baseline_local_fire_department_24, null, composer, 6, 4)
                else -> IconLabelRow("年度统计", R.drawable.baseline_note_24, null, composer, 6, 4)
            }
            val il: List<Any>? = this.items
            scope.AnimatedVisibility(!(il == null || il.isEmpty()), null, null, null, null, when (variant) {
                // Each variant uses its own key, so its content lambda is remembered separately.
                0 -> rememberComposableLambda(1726016723, true, DayItem(items = il), composer, 54)
                else -> rememberComposableLambda(867530663, true, DependencyProvider(items = il), composer, 54)
            }, composer, changed and 14 or 1572864, 30)
        }
    }
}
