package app.devicepicker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.mood.flow.CityRepository
import app.mood.flow.ContentSource
import app.mood.flow.FootMarkPull
import app.mood.ui2.device
import app.mood.ui2.notesPaper
import app.selection.SelectionAction
import com.seldevex.android.base.SelectionHand
import app.mood.ui2.FootMarkYearSelect

/**
 * Renders one ContentSource row. CityRepository rows use the selection dispatcher, FootMarkPull
 * rows use the hand and action, and anything else renders nothing.
 */
internal fun ContentSourceItem(
    selection: FootMarkYearSelect,
    selectionHand: SelectionHand,
    selectionAction: SelectionAction,
): @Composable LazyItemScope.(ContentSource) -> Unit = { item ->
    when (item) {
        is CityRepository -> device(item, selection)
        is FootMarkPull -> notesPaper(item.items, selectionHand, selectionAction)
    }
}
