/*
 * Renders one lazy-list item by index, choosing among five layouts by the mode fixed at
 * construction: a removable device row (0), a clickable place card (1), a caller-supplied
 * composable (2), a small remote image (3), or, for any other mode, a clickable month cell. Each
 * branch reads items[idx] and the captured value with unchecked casts, so the caller must pair the
 * mode, the item type and the captured type. A mismatch fails at the cast when that item composes.
 * The scope argument is used only in mode 2.
 */
package app.devicepicker

import app.ui.shapeClickable
import app.mood.ui.PoiNameCard
import app.mood.ui2.DistanceSpanContent
import app.mood.ui2.ClickableSquareText
import app.mood.ui2.createSpanStyle
import app.mood.flow.FourTuple
import app.textlayout.DateUtils2
import app.theme.ColorPalette.AppColors
import app.theme.AppFonts
import app.theme.AppShapes
import app.ui.VectorIcon
import app.ui.LayoutSpacers
import app.ui.outline.MonthClickAction
import app.ui.outline.PoiLocationPick
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.seldevex.app.mood.vm.PostContentViewModel
import com.seldevex.datasource.vo.DeviceInfo
import com.seldevex.map.core.PoiInfoItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context

// Item content for lazy lists/grids; mode selects which kind of row is rendered.
class ListItemContent(
    private val items: List<Any?>,
    private val mode: Int,
    private val captured: Any?,
) {

  /**
   * Wraps a composable content lambda as mode 2, so each item is passed straight to it together
   * with the list scope.
   */
  constructor(content: ComposableLambda, items: List<Any?>) : this(items, 2, content)

  @Composable
  operator fun invoke(
      scope: Any,
      idx: Int,
  ) {
    when (mode) {
      0 -> {
        val dev = items[idx] as DeviceInfo
        val onRemove = captured as (DeviceInfo) -> Unit
        // The divider is drawn above every row, including the first, so the list starts with a
        // line.
        LayoutSpacers.Divider(color = AppColors.dividerColor)
        // A type of 1 gets the first label, and any other value is shown as Wi-Fi.
        val kind = if (dev.type == 1) "蓝牙" else "Wi-Fi"
        Row(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
          // Weight 1f lets the text take whatever width the close icon leaves, and the single line
          // is cut off with an ellipsis.
          Text(
              text = "$kind：${dev.name} ${dev.address}",
              fontSize = 13.sp,
              modifier = Modifier.weight(1f),
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              color = Color.Black,
          )
          LayoutSpacers.Spacer(width = 10)
          // Tapping the icon passes this row's device back to the captured callback, which decides
          // how it is removed.
          VectorIcon(
              imageVector = Icons.Filled.Close,
              contentDescription = null,
              modifier = Modifier.shapeClickable(onClick = { onRemove(dev) }),
          )
        }
      }
      1 -> {
        val poi = items[idx] as PoiInfoItem
        val vm = captured as PostContentViewModel
        val cornerShape: Shape = AppShapes.defaultShapes.small
        // The click modifier uses the same small shape as the card, so the pressed area follows
        // the card's corners.
        Card(
            modifier =
                Modifier.padding(start = 10.dp).shapeClickable(cornerShape, onClick = PoiLocationPick(vm, poi)),
            shape = cornerShape,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
            elevation = CardDefaults.outlinedCardElevation(defaultElevation = 0.dp),
        ) {
          PoiNameCard(poi)
        }
      }
      2 -> {
        val content = captured as @Composable (Any, Any?) -> Unit
        content(scope, items[idx])
      }
      3 -> {
        val url = items[idx] as String
        val context = captured as Context
        // The image is requested at 40 pixels and drawn at 30 dp with cropping, so the download
        // stays small.
        androidx.compose.foundation.Image(
            painter =
                rememberAsyncImagePainter(
                    model = ImageRequest.Builder(context).size(40).data(url).build(),
                    filterQuality = FilterQuality.Medium,
                ),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
            contentScale = ContentScale.Crop,
        )
      }
      else -> {
        // Read as the month number (1-based), a flag whose zero value mutes the colour, and a
        // distance value, with the fourth slot unused.
        val quad = items[idx] as FourTuple<Int, Int, Float, *>
        val onMonthClick = captured as (Long) -> Any?
        val monthName = DateUtils2.chineseMonthNames[quad.first - 1]
        val muted = quad.second == 0
        // For example, a second value of 0 picks the blush colour, while any other value picks
        // slate.
        val accent = if (muted) AppColors.brandBlush else AppColors.brandSlate
        val monthStyle = createSpanStyle(16.sp, accent)
        val distanceStyle = SpanStyle(fontSize = 13.sp, color = accent, fontFamily = AppFonts.defaultFontFamily, fontWeight = FontWeight.W600)
        // Keys on the tuple and both styles, so the span text is rebuilt only when one of them
        // changes.
        val text =
            remember(quad, monthName, monthStyle, distanceStyle) {
              DistanceSpanContent(quad, monthName, monthStyle, distanceStyle)
            }
        // Keeps one click action per tuple and callback across recompositions.
        val onClick = remember(quad, onMonthClick) { MonthClickAction(quad, onMonthClick) }
        ClickableSquareText(
            modifier = Modifier,
            content = text as () -> androidx.compose.ui.text.AnnotatedString,
            onClick = { onClick() },
        )
      }
    }
  }
}
