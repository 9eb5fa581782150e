/*
 * Renders one tab title as a centred label that is bold only while its page is the pager's current
 * page. Because the class implements the composable function type, an instance can be passed
 * directly as Column-scoped content.
 */
package app.mood.ui2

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

class TabLabel(private val pageIndex:Int, private val pagerState: PagerState, private val label:String) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The fixed 50.dp height matches the TabRow in MoodDiaryTabRow, so the label stays
        // vertically centred inside its tab.
        Box(
            modifier = Modifier.height(50.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label,
                fontSize = 16.sp,
                fontWeight = if (pageIndex == pagerState.currentPage) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }
}
