/*
 * Shows a popup list with one row per item: a main line and a small grey line. ImageEntity rows
 * show the name, or the city when the name is empty, plus the entry's date. ReportItemInfo rows
 * show the address, or the city when the address is empty, plus the creation time and the stay
 * time. Any other item shows its toString(). A divider separates rows.
 */
package app.mood.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entity.ImageEntity
import com.seldevex.datasource.vo.ReportItemInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The footprint list of the popup: one row per recorded place, its name and when it was recorded.
 */
@Composable
fun MoodMarkList(list: List<Any>) {
    // One formatter serves every row of this composition and is rebuilt on each recomposition. It
    // uses the device's default locale and gives year-month-day and then 24-hour hour:minute.
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    LazyColumn(
        // The popup's own white ground, so that its rows read over the dimmed home.
        modifier = Modifier.fillMaxWidth().background(Color.White),
        contentPadding = PaddingValues(vertical = 8.dp)
    ) {
        // The index is used only to decide whether a divider follows the row.
        itemsIndexed(list) { index, item ->
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
                // An empty name with a null city gives an empty main line, because orEmpty turns
                // the null into "".
                if (item is ImageEntity) {
                    Text(item.name.ifEmpty { item.city.orEmpty() }, fontSize = 15.sp)
                    // Date(long) reads item.date as milliseconds since the epoch, and the
                    // formatter turns it into text.
                    Text(format.format(Date(item.date)), fontSize = 12.sp, color = Color.Gray)
                } else if (item is ReportItemInfo) {
                    Text(item.address.ifEmpty { item.city }, fontSize = 15.sp)
                    // The stay time is appended unchanged after two spaces, so it reads as
                    // whatever totalStayTime's string form is.
                    Text(format.format(Date(item.createTime)) + "  " + item.totalStayTime, fontSize = 12.sp, color = Color.Gray)
                } else {
                    // Items of any other type still get a row, so the list never skips an entry.
                    Text(item.toString(), fontSize = 15.sp)
                }
            }
            // Every row except the last gets a divider, so a list of one item shows none. For
            // example, with 3 items, indices 0 and 1 get a divider and index 2 does not.
            if (index < list.size - 1) HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}
