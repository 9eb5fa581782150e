package app.mood.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette.AppColors
import app.trip.ReportDataInfo
import app.ui.shapeClickable

/** Small pieces of the footprint screens: the toolbar's filter items and the calendar's distance label. */
object FootMarkScreens {

    /**
     * One filter item of the footprint toolbar: [icon] above [text], both in the accent colour
     * while [selected]; a tap runs [onClick].
     */
    @Composable
    fun StatItem(modifier: Modifier, selected: Boolean, icon: Int, text: String, onClick: () -> Unit) {
        val tint = if (selected) AppColors.brandPlum else AppColors.brandStone
        Column(
            modifier = modifier.shapeClickable(onClick = onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(painter = painterResource(icon), contentDescription = text, tint = tint, modifier = Modifier.size(20.dp))
            Text(text = text, color = tint, fontSize = 12.sp)
        }
    }

    /** The day's distance in km under a calendar day, in [style]; nothing for a day without a record. */
    @Composable
    fun DistanceLabel(info: ReportDataInfo?, style: SpanStyle) {
        val text: AnnotatedString = buildAnnotatedString {
            if (info != null) {
                withStyle(style) { append("${info.totalKm}km") }
            }
        }
        Text(text = text)
    }

    /**
     * The footprint's period filter ("全天", "上午", "下午"...): one text per item of [items], the one
     * equal to [selected] in [tint] (a packed Compose colour), the others plain; a tap passes the
     * item to [onSelect].
     */
    @Composable
    fun SegmentedFilter(modifier: Modifier, items: List<Any>, selected: String, tint: Long, onSelect: (Any?) -> Unit) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            items.forEach { item ->
                Text(
                    text = item.toString(),
                    color = if (item.toString() == selected) Color(tint.toULong()) else AppColors.brandStone,
                    fontSize = 15.sp,
                    modifier = Modifier.shapeClickable(onClick = { onSelect(item) }).padding(horizontal = 10.dp),
                )
            }
        }
    }
}

/**
 * The footprint map's period panel (written from its caller, MonthSelectorContent): [year] and
 * [month] over the period filter of [monthDataList], [selectText] marked; while [enabled], a tap
 * selects that period in [viewModel].
 */
@Composable
fun FootMarkPanel(
    modifier: Modifier,
    selectText: String,
    enabled: Boolean,
    year: Int,
    month: Int,
    monthDataList: List<Any>,
    viewModel: com.seldevex.app.mood.vm.FootMarkViewModel,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = "${year}年${month}月", color = AppColors.brandWhite, fontSize = 15.sp)
        FootMarkScreens.SegmentedFilter(Modifier, monthDataList, selectText, AppColors.brandPlum.value.toLong()) {
            if (enabled) viewModel.selectTitle(it.toString())
        }
    }
}
