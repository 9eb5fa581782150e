/*
 * Builds the content lambda for one tab: a 50dp-high box centring the label in 18sp text, with the
 * font weight decided each time the lambda runs.
 */
package app.devicepicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Tab label: bold when its page is the pager's current page.
internal fun PageTabLabel(
    index: Int,
    pagerState: PagerState,
    label: String,
): @Composable ColumnScope.() -> Unit = {
    val fontWeight = if (index == pagerState.currentPage) {
        // Reading pagerState.currentPage inside the lambda makes each label recompose when the
        // page changes; with currentPage 1, the tab at index 1 is bold and the tab at index 0 is
        // normal.
        FontWeight.Bold
    } else {
        FontWeight.Normal
    }
    Box(
        modifier = Modifier.height(50.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            fontWeight = fontWeight,
        )
    }
}
