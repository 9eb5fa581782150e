/*
 * Draws a top-aligned column of year report rows: one ReportItemElement per entry, each followed
 * by a spacer of 5, then one more spacer at the end.
 */
package app.mood.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.seldevex.datasource.local.entities.ReportYear

import app.ui.HeightSpacer
import app.mood.ui.ReportComposables.ReportItemElement

class ReportYearListContent(private val reportYears: List<ReportYear>?) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            // A null list draws only the final spacer. Two years give item, 5, item, 5, 5, so the
            // last row is followed by 10.
            reportYears?.forEach { item ->
                ReportItemElement(item.year, item.city, item.count)
                HeightSpacer(5)
            }
            HeightSpacer(5)
        }
    }

}
