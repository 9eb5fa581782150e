package moodcompose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.trip.data.AppServices
import com.seldevex.android.base.SelectionHand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The months with footprints (track records or located photos), newest first, as the rows of the
 * mood calendar's data menu (MoodCalendarDataPopMenu). The row at the selection's position is
 * highlighted; a tap makes that month the selection (when there is one) and hands its index to
 * [onSelect].
 */
@Composable
fun MoodCalendarDataList(
    selectionHand: SelectionHand<*>?,
    modifier: Modifier?,
    onSelect: (Int) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val hand = selectionHand as SelectionHand<Any?>?
    val months by produceState(emptyList<String>()) {
        value = withContext(Dispatchers.IO) { AppServices.locationDateRepository.value.getMonths() }
    }
    var selected by remember { mutableIntStateOf(hand?.selectPosition ?: -1) }
    // The menu's own white ground, so that it reads over the home below it.
    LazyColumn(modifier = (modifier ?: Modifier).heightIn(max = 240.dp).background(Color.White)) {
        items(months.size) { index ->
            Text(
                text = months[index],
                color = if (selected == index) MaterialTheme.colorScheme.primary else Color(0xFF212121),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        selected = index
                        hand?.selectPosition = index
                        hand?.selectData = months[index]
                        onSelect(index)
                    }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            )
        }
    }
}
