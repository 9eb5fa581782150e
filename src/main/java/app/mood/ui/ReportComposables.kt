/*
 * Compose building blocks for a report screen that shows a summary text, a location map, statistic
 * cards and progress rows. ReportScreen watches the view model's LiveData and fades in
 * MoodDetailPanel once a value arrives, handing it the back-press dispatcher. ReportSummary turns
 * a possibly null ReportForm into styled multi-line text, with a missing form or field shown as 0.
 * LocationMapCard redraws markers, a point layer, a track and routes on a remembered map view,
 * using the shared mapStyleLazy for anchor and clearing rules. The tinted cards and ProgressItem
 * are leaf layouts that take ready-made data.
 */
package app.mood.ui

import android.content.res.Resources
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.State
import app.mood.flow.ReportModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import app.glide.SingletonProvider
import app.mood.flow.Top10Info
import app.map.track.TrackLayerState
import app.map.CameraPadding
import app.map.AnchorOffset as MapStyle
import app.map.layer.PointMarkerLayer
import app.map2.LoadingDialogHelper
import app.theme.ColorPalette.AppColors
import app.theme.AppFonts
import app.ui.BackPressAction
import app.ui.MapViewComposables
import app.ui.WidthSpacer
import app.ui.sp16 as appendSizedText
import app.ui.withStyle as appendStyledText
import app.map.drawRoutes
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.seldevex.app.mood.vm.ReportViewModel
import com.seldevex.datasource.local.entities.ReportForm
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.UIMarker

object ReportComposables {
    /**
     * Built on first read with LazyThreadSafetyMode.NONE, so there is no locking. In this file it
     * is read only during composition in LocationMapCard. The cast to Lazy<MapStyle> is unchecked.
     */
    val mapStyleLazy: Lazy<MapStyle> = lazy(
        LazyThreadSafetyMode.NONE, SingletonProvider(23)
    ) as Lazy<MapStyle>

    @Composable
    fun LargeFab(modifier: Modifier, mode: BackPressAction) {
        // Invoking the BackPressAction is the whole click handler. The icon comes from
        // ReportFabContent.icon.
        FloatingActionButton(
            onClick = { mode() },
            modifier = modifier,
            shape = FloatingActionButtonDefaults.largeShape,
            content = ReportFabContent.icon,
        )
    }

    @Composable
    fun ReportScreen(model: ReportViewModel = viewModel()) {
        // This is null when no dispatcher owner is in the composition, yet the panel below needs
        // it non-null. ReportScreen therefore has to be hosted under such an owner.
        val orNull = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        val value = LoadingDialogHelper.currentDialog
        // This sits outside any effect, so it runs again on every recomposition of ReportScreen
        // with the 100L delay.
        LoadingDialogHelper.showLoadingDelayed(LocalContext.current, 100L)

        // There is no initial value, so the state holds null until the LiveData emits. Until then
        // the panel below stays hidden.
        val state = model.data.observeAsState()


        // The panel fades in when the first non-null report arrives. It fades out again if the
        // LiveData later emits null.
        AnimatedVisibility(visible = state.value != null, enter = fadeIn(), exit = fadeOut()) {
            // The State object itself is passed rather than its value. The panel then reads the
            // current report and recomposes as new values arrive.
            MoodDetailPanel(state as State<ReportModel?>, orNull!!)
        }


    }

    @Composable
    fun ReportSummary(form: ReportForm?) {
        // The 20sp style is for the inline numbers. The 40sp style below is used only for the
        // leading city count.
        val style1 = SpanStyle(
            fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.defaultFontFamily
        )
        val style2 = SpanStyle(
            fontSize = 40.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.defaultFontFamily
        )
        Column(
            modifier = Modifier
                .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 20.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {

            // Each number falls back to 0 on a null form or field and is padded with spaces by the
            // template. For example, cityCount 3 and addressCount 12 give a first line of "3 城市
            // 12 个地点".
            val build = androidx.compose.ui.text.buildAnnotatedString {
                appendStyledText((form?.cityCount ?: 0).toString(), style2)
                appendSizedText(" 城市 ")
                appendStyledText(" ${form?.addressCount ?: 0} ", style1)
                appendSizedText("个地点")
                append('\n')
                appendSizedText("历时")
                appendStyledText(" ${form?.sumDay?.toInt() ?: 0} ", style1)
                appendSizedText("天，")
                // sumKm is printed with toString() as is, so no rounding is applied and no padding
                // spaces are added.
                appendStyledText((form?.sumKm ?: 0).toString(), style1)
                appendSizedText(" 公里")

                append('\n')
                appendSizedText("足迹遍及")
                // The area goes through Float and is then truncated to Int, so 12.7 shows as 12.
                appendStyledText(
                    " ${
                        form?.sumArea?.toFloat()?.toInt() ?: 0
                    } ", style1
                )
                appendSizedText("平方公里")
                append('\n')
                appendSizedText("共拍摄了 ")
                appendStyledText("${form?.photoCount ?: 0} ", style1)
                appendSizedText("张照片")
            }
            // 2.em sets the line height to twice the font size, which spaces out the four explicit
            // newline-separated lines.
            Text(
                build, modifier = Modifier.fillMaxWidth(), lineHeight = 2.em
            )

            // Below the summary, at its right edge.
            MarkText(
                modifier = Modifier.align(Alignment.End)
            )


        }

    }

    @Composable
    fun LocationMapCard(markerData: Pair<List<LocationPoint>, UIMarker>?, modifier: Modifier) {
        // The map view is remembered, so the same instance is redrawn on each recomposition
        // instead of being recreated.
        val view = MapViewComposables.rememberMapView()
        val trackState = remember { TrackLayerState() }
        val context = LocalContext.current
        // This block is not inside an effect. It reruns on every recomposition with non-null data,
        // so the overlays are cleared first to keep drawings from stacking up.
        markerData?.let {
            view.clearOverlays()

            val center = it.first
            val style = mapStyleLazy.value
            val marker = it.second
            val overlays = view.mAMapView.getMarkerOverlays()
            // The style can also ask for the map's marker overlay collection to be emptied before
            // new markers are added.
            if (style.clearExisting) {
                overlays.clear()
            }
            // An empty point list adds no markers, but it is still passed on to the layer, the
            // track and the routes below.
            if (center.isNotEmpty()) {
                // One bitmap descriptor built from the marker's bitmap is shared by every point's
                // marker.
                val descriptor = BitmapDescriptorFactory.fromBitmap(marker.bitmap)
                val list = center.map {
                    MarkerOptions().position(LatLng(it.latitude, it.longitude)).icon(descriptor)
                        .apply {
                            // The anchor is set only when the style supplies one; otherwise the
                            // MarkerOptions default is kept.
                            val anchor = style.anchor
                            if (anchor != null) {
                                anchor(anchor.x, anchor.y)
                            }
                        }

                }
                // The returned markers are matched back to the points by index. Each marker is
                // tagged with its point's time and registered under the text form of that time.
                overlays.map.addMarkers(list, false).forEachIndexed { index, r ->
                    val time = center[index].time
                    r.setObject(time)
                    overlays.place(time.toString(), r)
                }

            }

            val layer =
                view.mAMapView.pointMarkerLayer.value as PointMarkerLayer
            layer.addLocations(center, marker)
            trackState.showTrack(
                center, view, marker
            )
            // The camera padding is 100 and 90 on the leading sides and 100 right, 90 bottom,
            // which keeps the routes clear of the card edges.
            view.drawRoutes(
                center, padding = CameraPadding(
                    100, 90, right = 100, bottom = 90
                )
            )
        }
        // The card is drawn even when markerData is null. In that case the map shows without any
        // new overlays.
        OutlinedCard(border = BorderStroke(0.5.dp, Color.White)) {
            MapTrackCard(view, modifier, context)
        }


    }


    @Composable
    fun BlueCard(list: List<Any?>?) {
        // The same parsed color serves as the border at full opacity and as the fill at 40% alpha.
        val blueLight = Color(android.graphics.Color.parseColor("#e1f5fe"))
        OutlinedCard(
            colors = CardDefaults.cardColors(
                containerColor = blueLight.copy(
                    alpha = 0.4f
                )
            ), border = BorderStroke(0.5.dp, blueLight)
        ) {
            // StatsCardContent returns a block that is run here with the card's column scope.
            // Variant 0 is used here and variant 1 in GreenCard.
            StatsCardContent(
                items = list, variant = 0
            )(this)
        }
    }

    @Composable
    fun ReportItemElement(label: String, text: String, index: Int) {
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
        ) {
            // The label is linked to the parent's start and the value to its end, so they sit at
            // opposite edges of the padded row.
            val (textLabel, userInput) = createRefs()
            Text(label, modifier = Modifier.constrainAs(textLabel) {
                start.linkTo(parent.start)
            })
            Text(text, modifier = Modifier.constrainAs(userInput) {
                end.linkTo(parent.end)

            })

        }

    }


    @Composable
    fun GreenCard(list: List<Any?>?) {
        val green = Color(
            android.graphics.Color.parseColor("#d0f8ce")
        )
        // Same structure as BlueCard, but green with a 30% alpha fill.
        OutlinedCard(
            colors = CardDefaults.cardColors(
                containerColor = green.copy(
                    alpha = 0.3f
                )
            ), border = BorderStroke(0.5.dp, green)
        ) {
            StatsCardContent(items = list, variant = 1)(this)
        }
    }

    @Composable
    fun MarkText(modifier: Modifier) {
        val screenWidthDp = LocalConfiguration.current.screenWidthDp

        val mark = remember {
            mutableStateOf("Mark")
        }
        // 展示Mark文本
        val displayMetrics = Resources.getSystem().displayMetrics.scaledDensity
        val screenWidthDp2 = screenWidthDp * 0.5f
        // The font size is half the screen width in dp divided by the scaled density, rounded half
        // up. A 360dp screen at scaled density 3.0 gives 180 / 3 = 60, plus 0.5, which truncates
        // to 60sp.
        val toInt = (screenWidthDp2 / displayMetrics + .5f).toInt()
        Column(
            modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {

            // The shadow is offset 11 pixels right and down with a blur radius of 10, in the brand
            // mist color.
            Text(
                text = mark.value,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColors.brandForest,
                fontSize = toInt.sp,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                style = TextStyle.Default.copy(
                    shadow = Shadow(
                        color = AppColors.brandMist, offset = Offset(11f, 11f), blurRadius = 10f
                    )
                )
            )
        }
    }


    @Composable
    fun IconLabelRow(label: String, iconRes: Int, modifier: Modifier = Modifier) {
        // The 10dp padding goes around both the icon and the label.
        Row(
            modifier = modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted with the same navy as the label, so both share one color.
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(AppColors.brandNavy)
            )
            WidthSpacer(3)
            Text(
                text = label,
                color = AppColors.brandNavy,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    fun ProgressItem(item: Top10Info) {
        // The Box stacks its children. Without zIndex(1f), the progress bar declared last would
        // draw over the two texts.
        Box {
            // The name is limited to one ellipsized line, so a long name cannot wrap and push the
            // row taller than the bar.
            Text(
                item.name,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .zIndex(1f)
                    .padding(start = 6.dp),
                color = item.textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1

            )
            Text(
                item.count.toString(), modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .zIndex(1f)
                    .padding(end = 6.dp), color = AppColors.brandSlate, fontSize = 13.sp
            )
            // The progress lambda reads item.percent when drawing. The bar is 23dp tall and
            // clipped to 4dp rounded corners, and the square cap keeps the filled end flat.
            LinearProgressIndicator(
                progress = {
                    item.percent
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(23.dp)
                    .clip(RoundedCornerShape(4.dp)),
                color = item.color,
                trackColor = item.trackColor,
                strokeCap = StrokeCap.Square,
            )
        }
    }
}
