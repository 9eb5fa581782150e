/*
 * Lays out a note card's text, with the note's address above its content, each clipped to a single
 * ellipsized line. The text sits in a column padded 16dp left and right and 10dp top and bottom.
 * As a ColumnScope extension it can only be called inside a column, where it adds its own nested
 * column.
 */
package app.mood.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mood.flow.NoteModel
import app.ui.LayoutSpacers

@Composable
fun ColumnScope.NoteCardContent(item: NoteModel) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.address,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        LayoutSpacers.HeightSpacer(2)
        // The content line is bold and smaller than the address, at 14sp against 16sp.
        Text(
            text = item.content,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
