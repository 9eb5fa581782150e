/*
 * Builds the footprint calendar panel. A screen view model exposes a live list of title/count
 * entries, which is observed as Compose state, and each entry renders as a clickable row showing
 * its title and its count in smaller bold text. Row clicks go through FootMarkYearSelect, which
 * receives the selection hand, the select action and the observed list state. A separate grid path
 * passes a list, two span styles and the same selection objects to AdaptiveGridContent. The text
 * styles all come from buildDateSpanStyle.
 */
package app.mood.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.lambdas.ActionLambda
import app.mood.callbacks.DispatchingLambda
import app.mood.flow.TitleCount
import app.mood.flow.FourTuple
import androidx.lifecycle.LiveData
import app.ui.withStyle as appendStyledText
import app.theme.ColorPalette.AppColors.brandSky
import app.theme.ColorPalette.AppColors.brandWhite
import app.theme.palette
import app.ui.outline.NoteSelectAction
import util.AppContext.screenHeightDp
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.vm.FootMarkCalendarViewModel

@Composable
fun FootMarkItem(
    item: TitleCount,
    onItemClick: FootMarkYearSelect
) {
    // The count is drawn at 14sp in translucent bold white, smaller than the row's 30sp text.
    val headStyle = buildDateSpanStyle(14.sp)
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(Color.Transparent)) {
        // The click dispatcher is kept across recompositions until the handler or the item
        // changes.
        val onClick = remember(onItemClick, item) { DispatchingLambda(onItemClick, item, 13) }
        // The brandSky shadow, offset 6,6 px with a blur of 10, puts a soft glow below and to the
        // right of the white text.
        Text(
            text = buildAnnotatedString {
                // The row reads as the title, a fixed suffix character, a space, and then the
                // count styled with headStyle.
                append(item.title)
                append("年")
                append(" ")
                appendStyledText(
                    "足迹：${item.count}",
                    headStyle
                )
            },
            color = brandWhite,
            fontSize = 30.sp,
            style = TextStyle(
                shadow = Shadow(
                    color = brandSky,
                    offset = Offset(6f, 6f),
                    blurRadius = 10f
                )
            ),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .clickable(onClick = { onClick() })
                .padding(all = 16.dp)
        )
    }
}

@Composable
fun FootMarkLazyColumn(
    dataList: List<Any>,
    content: @Composable (Any) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Null entries are skipped rather than passed on, so content only ever receives non-null
        // items.
        items(items = dataList) { item ->
            item?.let { content.invoke(it) }
        }
    }
}

@Composable
fun FootMarkList(
    list: ArrayList<String>,
    selectionHand: SelectionHand<*>,
    selectLambda: ActionLambda
) {
    // yearStyle is 14sp and dateStyle 20sp. Both are otherwise the same translucent bold white.
    val yearStyle = buildDateSpanStyle(14.sp)
    val dateStyle = buildDateSpanStyle(20.sp)
    // BoxWithConstraints provides the scope the grid content is invoked with, which gives it the
    // available size constraints.
    BoxWithConstraints {
        AdaptiveGridContent(
            list as ArrayList<FourTuple<*, *, *, *>>,
            dateStyle,
            yearStyle,
            selectionHand,
            selectLambda
        )(this)
    }
}

/**
 * White at 80% alpha and bold. Only the font size differs between the callers here.
 */
fun buildDateSpanStyle(
    fontSize: TextUnit
) = SpanStyle(color = brandWhite.copy(0.8f), fontSize = fontSize, fontWeight = FontWeight.Bold)

@Composable
fun SquareTextButton(
    text: () -> AnnotatedString,
    onClick: NoteSelectAction,
) {
    // aspectRatio(1f) makes the tile as tall as it is wide, and the 10% white background marks its
    // area.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .background(brandWhite.copy(alpha = 0.1f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text.invoke(),
            modifier = Modifier.align(Alignment.Center),
            color = brandWhite,
            fontSize = 25.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun FootMarkCalendarScreen(
    dateList: ArrayList<String>,
    selectionHand: SelectionHand<*>,
    model: FootMarkCalendarViewModel = viewModel(factory = FootMarkCalendarViewModel.factory(dateList as ArrayList<Long>)),
    selectLambda: ActionLambda
) {
    // This shadows the dateList parameter. From here on the name refers to the observed State,
    // which starts as an empty list until the LiveData emits.
    val dateList = (model.dates as LiveData<List<Any>>).observeAsState(emptyList())
    // The height is half the screen height minus 50 dp, so an 800 dp screen gives 350 dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height((screenHeightDp() / 2 - 50).dp)
            .background(palette),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The handler receives the whole State rather than its current value.
        val onItemClick = FootMarkYearSelect(
            selectionHand = selectionHand,
            selectLambda = selectLambda,
            dateList
        )
        // Every entry is cast to TitleCount, so the view model's list must hold only that type.
        FootMarkLazyColumn(
            dateList.value,
            content = { item ->
                FootMarkItem(
                    item = item as TitleCount,
                    onItemClick = onItemClick
                )
            }
        )
    }
}
