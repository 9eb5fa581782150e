/*
 * Draws one row of a mixed list, chosen by kind. Kind 0 draws a single-line text label that is cut
 * off with an ellipsis. Kind 1 draws a NoteModel track card followed by a 16 dp width spacer. Any
 * other kind draws a ReportItemInfo card followed by a divider. The list is untyped, so every
 * element must match the type its kind casts to, and index must lie inside the list.
 */
package app.mood.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.seldevex.datasource.vo.ReportItemInfo
import app.mood.flow.NoteModel
import app.theme.ColorPalette.AppColors
import app.ui.LayoutSpacers
import app.calendar.ReportItemCard

public class LazyListItemContent(
    private val kind: Int,
    private val items: List<*>,
) {
    @Composable
    public operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val label = items[index] as String
                Text(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    color = AppColors.brandSlate,
                    text = label,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            1 -> {
                val diaryVo = items[index] as NoteModel
                MoodMapContent.ElevatedTrackCard(diaryVo)
                // The spacer follows every card, including the last one in the list.
                LayoutSpacers.WidthSpacerDp(width = 16.dp)
            }

            else -> {
                val reportItem = items[index] as ReportItemInfo
                ReportItemCard(reportItem)
                // A divider is drawn after every report card, including the last.
                LayoutSpacers.Divider(color = AppColors.brandPeach)
            }
        }
    }
}
