/*
 * Builds a two-part constraint layout from one calendar state. FootMarkSummary is held between the
 * grid's top and bottom, and a four-column LazyVerticalGrid of dates starts after the summary.
 * Each constraint block refers to the other item's reference, so both refs come from a single
 * createRefs call.
 */
package app.mood.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.mood.flow.MoodDiaryCalendarData
import app.click.ClickCallback
import app.theme.ColorPalette.AppColors

// Summary on the start side, the date grid placed after it
@Composable
fun ConstraintLayoutScope.NoteDetailsLayout(
    uiState: MoodDiaryCalendarData,
    contentBuilder: ClickCallback
) {
    val layoutScope = this
    val (hashRef, anchorRef) = layoutScope.createRefs()
    // remember keeps one constraint block per reference across recompositions.
    val function = remember(anchorRef) { ListTopConstraints(anchorRef) }
    val modifier = with(layoutScope) { Modifier.constrainAs(hashRef, function) }
    FootMarkSummary(uiState, modifier)
    // Four fixed columns, so 30 dates fill 8 rows and the last row holds 2.
    val fixed = GridCells.Fixed(4)
    val values = PaddingValues(0.dp)
    val vertical = Arrangement.spacedBy((1).dp)
    val vertical1 = Arrangement.spacedBy((1).dp)
    // The grid wraps its content height up to 700dp. With user scrolling disabled, it cannot be
    // scrolled by touch.
    val modifier1 = Modifier.heightIn(max = 700.dp).wrapContentHeight()
        .background(AppColors.brandWhite)
    val function1 = remember(hashRef) { GridSizeConstraints(hashRef) }
    LazyVerticalGrid(
        columns = fixed,
        modifier = with(layoutScope) { modifier1.constrainAs(anchorRef, function1) },
        contentPadding = values,
        verticalArrangement = vertical,
        horizontalArrangement = vertical1,
        userScrollEnabled = false,
        content = NoteGridContent(uiState, contentBuilder)
    )
}
