/*
 * Draws a footprint-map section inside a column: a titled icon row, then the given map view with a
 * white-to-transparent fade laid over its top edge.
 */
package app.mood.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.MapView
import com.sylavia.map.sdk.AppMapView
import com.seldevex.app.mood.R
import app.mood.ui.ReportComposables.IconLabelRow

@Composable
fun ColumnScope.MapTrackCard(
    mapView: AppMapView,
    modifier: Modifier,
    context: Context
) {
    IconLabelRow(
        label = "足迹地图",
        iconRes = R.drawable.map,
        modifier = Modifier.fillMaxWidth()
    )
    Box {
        // Selector 0 turns on map text, turns off gestures and routes taps to the action handler,
        // so the embedded map cannot be panned.
        MapView(mapView, modifier, MapAndDialogActions(context, 0))
        // The spacer is declared after the map inside the Box, so it draws on top. The gradient
        // spans 0 to 100 pixels, so only the top of the 300 dp strip fades from white and the rest
        // stays transparent.
        Spacer(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(listOf(Color.White, Color.Transparent), 0f, 100f)
                )
                .fillMaxWidth()
                .height(300.dp)
        )
    }
}
