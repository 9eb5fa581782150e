/*
 * Lays out the notes as a fixed four-column grid whose height is computed from the available
 * width, so the grid itself never scrolls. The instance is the content of a BoxWithConstraints
 * scope, and each cell is drawn by GridItemContent with the same notes, styles, selection hand and
 * select action.
 */
package app.mood.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import com.seldevex.android.base.SelectionHand
import app.lambdas.ActionLambda
import app.mood.flow.FourTuple

class AdaptiveGridContent(
    private val notes: ArrayList<FourTuple<*, *, *, *>>,
    private val titleStyle: SpanStyle,
    private val contentStyle: SpanStyle,
    private val selectionHand: SelectionHand<*>,
    private val onSelect: ActionLambda
): @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable override fun invoke(scope: BoxWithConstraintsScope) {
        // Four square cells per row; the grid is as tall as all its rows
        val cellWidth = scope.maxWidth / 4
        // The row count is the ceiling of size/4. For example, 5 notes give 4/4 + 1 = 2 rows, so
        // at 400dp width the height is 100 × 2 = 200dp. With no notes, Kotlin's truncating
        // division gives -1/4 = 0, so one row's height is still reserved.
        val gridHeight = (cellWidth.value * ((notes.size - 1) / 4 + 1)
            .toFloat()).dp
        LazyVerticalGrid(
            columns=GridCells.Fixed(4),
            modifier=Modifier.height(gridHeight),
            contentPadding=PaddingValues(1.dp),
            verticalArrangement=Arrangement.spacedBy(1.dp),
            horizontalArrangement=Arrangement.spacedBy(1.dp),
            userScrollEnabled=false,
            content={ items(notes.size) { GridItemContent(notes, titleStyle, contentStyle, selectionHand, onSelect)(this, it) } }
        )
    }
}
