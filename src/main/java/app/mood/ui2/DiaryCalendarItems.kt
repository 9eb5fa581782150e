package app.mood.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.devicepicker.ComposableItemsContent
import app.devicepicker.ListIndexLambda
import app.devicepicker.ListItemKey
import app.lambdas.ActionLambda
import app.ui.navhost.MultiLambda
import com.seldevex.android.base.SelectionHand

/**
 * The rows of the mood diary calendar (MoodDiaryCalendarScreen's LazyColumn): one row per entry
 * of [days], keyed by MultiLambda(13) (the entry's year), each drawn by ComposableItemsContent
 * (variant 4) with [selectionHand] and [onComplete]. The State is read once, so count, key and
 * rows use one snapshot.
 * This is the role that ComposeLambdaDispatcher's kind 17 played.
 */
class DiaryCalendarItems(
    private val days: State<List<Any?>>,
    private val selectionHand: SelectionHand<*>,
    private val onComplete: ActionLambda,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = days.value
        scope.items(
            list.size,
            ListItemKey(MultiLambda(13), list),
            ListIndexLambda(list, 12),
        ) { index ->
            ComposableItemsContent(list, selectionHand, onComplete, 4).invoke(this, index)
        }
    }
}
