/*
 * Shows the mood report detail screen as a scrolling column of summary, year, top-list and
 * location-map cards built from the current ReportModel, with a round back button pinned at the
 * bottom. Each section reads detailState.value on its own. A null model therefore reaches every
 * card as null, and a new model recomposes them all. The loading dialog is dismissed as part of
 * composition.
 */
package app.mood.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.mood.flow.ReportModel
import app.map2.LoadingDialogHelper
import app.ui.BackPressAction
import app.ui.HeightSpacer
import app.mood.ui.ReportComposables.BlueCard
import app.mood.ui.ReportComposables.GreenCard
import app.mood.ui.ReportComposables.LargeFab
import app.mood.ui.ReportComposables.LocationMapCard
import app.mood.ui.ReportComposables.ReportSummary

@Composable
fun AnimatedVisibilityScope.MoodDetailPanel(detailState: State<ReportModel?>,backPressedDispatcher: OnBackPressedDispatcher){
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart){
        // Bottom padding is zero; the 85 spacer at the end lets the last card scroll clear of the
        // floating button.
        Column(
            Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                .clipToBounds()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            ReportSummary(detailState.value?.reportForm)
            GreenCard(detailState.value?.reportYearInfo)
            HeightSpacer(20)
            BlueCard(detailState.value?.reportTop)
            HeightSpacer(20)
            // RoundedCornerShape(0.dp) clips the map to its plain rectangular bounds.
            LocationMapCard(detailState.value?.mapPoint, Modifier
                .fillMaxWidth()
                .height(300.dp)
                .clip(RoundedCornerShape(0.dp)))
            HeightSpacer(85)
        }
        // The button is placed after the Column in the Box, so it draws over the scrolled content.
        // BackPressAction with selector 1 is its click action.
        LargeFab(Modifier
            .padding(bottom = 20.dp)
            .size(48.dp)
            .align(Alignment.BottomCenter),BackPressAction(backPressedDispatcher, 1))
    }
    // This runs on every composition of the panel, not only once, so the loading dialog is closed
    // whenever the panel composes.
    LoadingDialogHelper.dismissLoading()
}
