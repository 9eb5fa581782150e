/*
 * Lists the top-ten entries as progress rows in a padded column.
 */
package app.mood.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mood.flow.Top10Info
import app.ui.HeightSpacer
import app.mood.ui.ReportComposables.ProgressItem

@Composable
fun AnimatedVisibilityScope.NoteItemsColumn(top10: List<Top10Info>?) {
    Column(
        Modifier
            .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 8.dp), Arrangement.Top, Alignment.Start
    ) {
        // A null or empty list leaves the column empty. A 7 spacer follows every row, including
        // the last one.
        top10?.forEach {
            ProgressItem(it)
            HeightSpacer(7)
        }
    }
}
