// Stand-in for JetLime (io.github.pushpalroy:jetlime), which the registry does not serve: a Compose
// timeline, a lazy column of events, each drawn with a point on a vertical line and its content beside it.
package com.pushpal.jetlime

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The items of a timeline. */
@Immutable
class ItemsList<T>(val items: List<T>)

/** Where an event sits in the timeline: the first has no line above its point, the last none below. */
@Immutable
class EventPosition private constructor(val name: String) {
    fun isNotEnd(): Boolean = name != END
    fun isNotStart(): Boolean = name != START

    companion object {
        private const val START = "START"
        private const val MIDDLE = "MIDDLE"
        private const val END = "END"

        fun start() = EventPosition(START)
        fun middle() = EventPosition(MIDDLE)
        fun end() = EventPosition(END)

        fun dynamic(index: Int, listSize: Int): EventPosition = when {
            index == 0 && listSize > 1 -> start()
            index == listSize - 1 && listSize > 1 -> end()
            listSize == 1 -> EventPosition("SINGLE")
            else -> middle()
        }
    }
}

/** How an event's point is drawn: a filled circle, or a custom icon inside it. */
@Immutable
class EventPointType private constructor(val icon: Painter?, val tint: Color?) {
    companion object {
        val Default = EventPointType(null, null)

        fun custom(icon: Painter, tint: Color? = null) = EventPointType(icon, tint)
    }
}

@Immutable
class JetLimeStyle internal constructor(
    val contentDistance: Dp,
    val itemSpacing: Dp,
    val lineThickness: Dp,
    val lineBrush: Brush,
)

@Immutable
class JetLimeEventStyle internal constructor(
    val position: EventPosition,
    val pointType: EventPointType,
    val pointFillColor: Color,
    val pointRadius: Dp,
    val pointStrokeWidth: Dp,
    val pointStrokeColor: Color,
)

object JetLimeDefaults {
    fun columnStyle(
        contentDistance: Dp = 16.dp,
        itemSpacing: Dp = 16.dp,
        lineThickness: Dp = 2.dp,
        lineBrush: Brush = SolidColor(Color.Gray),
    ): JetLimeStyle = JetLimeStyle(contentDistance, itemSpacing, lineThickness, lineBrush)

    @Composable
    fun lineSolidBrush(color: Color = MaterialTheme.colorScheme.primary): Brush = SolidColor(color)
}

object JetLimeEventDefaults {
    @Composable
    fun eventStyle(
        position: EventPosition,
        pointType: EventPointType = EventPointType.Default,
        pointFillColor: Color = MaterialTheme.colorScheme.primary,
        pointRadius: Dp = 12.dp,
        pointStrokeWidth: Dp = 2.dp,
        pointStrokeColor: Color = MaterialTheme.colorScheme.onPrimary,
    ): JetLimeEventStyle =
        JetLimeEventStyle(position, pointType, pointFillColor, pointRadius, pointStrokeWidth, pointStrokeColor)
}

private val LocalJetLimeStyle = staticCompositionLocalOf { JetLimeDefaults.columnStyle() }

@Composable
fun <T> JetLimeColumn(
    itemsList: ItemsList<T>,
    modifier: Modifier = Modifier,
    style: JetLimeStyle = JetLimeDefaults.columnStyle(),
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    key: ((index: Int, item: T) -> Any)? = null,
    itemContent: @Composable (index: Int, item: T, position: EventPosition) -> Unit,
) {
    CompositionLocalProvider(LocalJetLimeStyle provides style) {
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            itemsIndexed(itemsList.items, key = key) { index, item ->
                itemContent(index, item, EventPosition.dynamic(index, itemsList.items.size))
            }
        }
    }
}

@Composable
fun JetLimeEvent(
    modifier: Modifier = Modifier,
    style: JetLimeEventStyle = JetLimeEventDefaults.eventStyle(EventPosition.middle()),
    additionalContent: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val column = LocalJetLimeStyle.current
    val pointSize = style.pointRadius * 2
    // The line runs down the whole row beside the point. It is drawn by the row, at the point's place, rather than by a
    // point column as tall as the row: that height came from an intrinsic measurement of the content, which a grid of
    // weighted square photos answered too small, and the photos were drawn over the text above them.
    val pointX = remember { mutableFloatStateOf(0f) }
    Row(modifier = modifier.drawBehind {
        val x = pointX.floatValue + pointSize.toPx() / 2
        val pointCenter = style.pointRadius.toPx()
        val thickness = column.lineThickness.toPx()
        if (style.position.isNotStart()) {
            drawLine(column.lineBrush, Offset(x, 0f), Offset(x, pointCenter), thickness)
        }
        if (style.position.isNotEnd() && style.position.name != "SINGLE") {
            drawLine(column.lineBrush, Offset(x, pointCenter), Offset(x, size.height), thickness)
        }
    }) {
        if (additionalContent != null) {
            Box(modifier = Modifier.padding(end = column.contentDistance), content = additionalContent)
        }
        Box(
            modifier = Modifier
                .width(pointSize)
                .height(pointSize)
                .onPlaced { pointX.floatValue = it.positionInParent().x }
                .drawBehind {
                    val x = size.width / 2
                    drawCircle(style.pointFillColor, style.pointRadius.toPx(), Offset(x, style.pointRadius.toPx()))
                    if (style.pointStrokeWidth > 0.dp) {
                        drawCircle(
                            style.pointStrokeColor, style.pointRadius.toPx(), Offset(x, style.pointRadius.toPx()),
                            style = Stroke(style.pointStrokeWidth.toPx()),
                        )
                    }
                },
            contentAlignment = Alignment.TopCenter,
        ) {
            val icon = style.pointType.icon
            if (icon != null) {
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(pointSize),
                    colorFilter = style.pointType.tint?.let { ColorFilter.tint(it) },
                )
            }
        }
        Box(modifier = Modifier.padding(start = column.contentDistance, bottom = column.itemSpacing)) {
            content()
        }
    }
}
