package moodcompose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.seldevex.android.base.SelectionHand

/**
 * The dates of the footprint map's date menu (MoodSelectDatePopMenu), one row each; the row at
 * the selection's position is highlighted. A tap makes that row the selection (its date the
 * selected data and the one day that the page's layers load) and hands its index to [onSelect].
 */
@Composable
fun MoodSelectDateList(
    dateList: List<Any>,
    selectionHand: SelectionHand<*>,
    modifier: Modifier?,
    onSelect: (Int) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val hand = selectionHand as SelectionHand<Any?>
    var selected by remember { mutableIntStateOf(hand.selectPosition) }
    // an opaque card: the popup itself has no background, and it lies over the page's buttons
    LazyColumn(modifier = (modifier ?: Modifier).background(Color.White)) {
        items(dateList.size) { index ->
            Text(
                text = dateList[index].toString(),
                color = if (selected == index) MaterialTheme.colorScheme.primary else Color(0xFF212121),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        selected = index
                        hand.selectPosition = index
                        hand.selectData = dateList[index]
                        // the picked day is the one the page's layers load (FragmentFootprintMapStoryPage.onSummaryChecked)
                        hand.selectList.clear()
                        hand.selectList.add(dateList[index])
                        onSelect(index)
                    }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            )
        }
    }
}
