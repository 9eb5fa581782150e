package app.devicepicker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.mood.flow.TitleCount
import app.mood.flow.ContentSource
import app.mood.flow.IndexedPoints
import app.mood.ui2.FootMarkItem
import app.mood.ui2.FootMarkList
import app.lambdas.ActionLambda
import com.seldevex.android.base.SelectionHand
import app.mood.ui2.FootMarkYearSelect

/**
 * Renders one ContentSource row. TitleCount rows use the selection dispatcher, IndexedPoints
 * rows use the hand and action, and anything else renders nothing.
 */
internal fun ContentSourceItem(
    selection: FootMarkYearSelect,
    selectionHand: SelectionHand<*>,
    selectionAction: ActionLambda,
): @Composable LazyItemScope.(ContentSource) -> Unit = { item ->
    when (item) {
        is TitleCount -> FootMarkItem(item, selection)
        is IndexedPoints -> FootMarkList(item.items as ArrayList<String>, selectionHand, selectionAction)
    }
}
