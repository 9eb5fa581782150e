package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.textlayout.formatTime
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.ui.HeightSpacer
import app.ui.WidthSpacer
import app.ui.withStyle as appendStyledText
import app.textlayout.DateUtils2
import com.seldevex.datasource.vo.ReportItemInfo
import kotlinx.coroutines.launch

/**
 * Shows a right-aligned label and switch. Each toggle first updates the saved checked value, then
 * starts a coroutine that passes that coroutine's scope to event, so event never receives the
 * checked value itself.
 */
@Composable
fun StayPointSwitchBar(event: LoadMonthsEffect?) {
    // The scope is bound to this composition, so an event call still running is cancelled if the
    // bar leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Kept in saved state, so the value survives the bar leaving composition and returning.
    var switchOnlyStay by rememberSaveable {
        mutableStateOf(false)
    }
    Row(
        modifier = Modifier
            .background(AppColors.brandWhite)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        Text(
            text = "只看停留点",
            fontSize = 16.sp,
        )
        WidthSpacer(5)
        Switch(
            checked = switchOnlyStay,
            onCheckedChange = {
                switchOnlyStay = it
                coroutineScope.launch {
                    // With a null event the switch still flips, but nothing else runs.
                    event?.invoke(this)
                }
            }, colors = SwitchDefaults.colors(
                checkedThumbColor = AppColors.brandForest,
                checkedTrackColor = AppColors.brandLavender,

            )
        )
    }
}

/**
 * Builds one report row: a tinted time chip whose colour, separator and wording all change at the
 * same totalTime threshold of 600, then the address followed by a grey suffix.
 */
@Composable
fun ReportItemCard(info: ReportItemInfo) {

    val createTime = info.createTime
    val dateCn = DateUtils2.dateCn
    val hourMinute = DateUtils2.hourMinute
    val startTime = createTime.formatTime(hourMinute)
    val endTime = info.endTime.formatTime(hourMinute)
    val totalTime = info.totalTime
    // Shorter than 600 counts as passing by, otherwise as a stay
    val moveText = if (totalTime < 600) {
        "路过"
    } else {
        "停留"
    }
    // Grey is for pass-by entries and green for stays. The same colour at 10% alpha also fills the
    // chip background below.
    val themeColor =
        if (totalTime < 600) Color(0xFFA7A7A7) else Color(0xFF008D75)
    val minusText = if (totalTime < 600) "," else "-"
    // With start "a" and end "b", totalTime 300 gives "a,b" and totalTime 600 gives "a-b". If both
    // ends format to the same text, only the start is shown.
    val startTimeText = if (startTime != endTime) {
        "$startTime$minusText$endTime"
    } else {
        startTime
    }
    // Only stays add the duration from totalStayTime, after a space. At 600 the chip reads the
    // range, then the stay label and that duration; at 599 it reads the range and only the pass-by
    // label.
    val totalStayTime = if (totalTime >= 600) {
        moveText + " " + info.totalStayTime
    } else {
        moveText
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            modifier = Modifier
                .background(
                    themeColor.copy(alpha = 0.1f),
                    shape = AppShapes.defaultShapes.small
                )
                .padding(horizontal = 5.dp, vertical = 3.dp),
            text = buildAnnotatedString {
                appendStyledText(
                    startTimeText,
                    style = SpanStyle(themeColor, fontSize = 13.sp)
                )
                // Separates the time range from the label inside the one chip.
                append(' ')
                appendStyledText(
                    totalStayTime,
                    style = SpanStyle(themeColor, fontSize = 13.sp)
                )
            })
        HeightSpacer(2)
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = buildAnnotatedString {
                appendStyledText(text = info.address, style = SpanStyle(fontSize = 14.sp))
                appendStyledText(
                    text = "附近",
                    style = SpanStyle(
                        Color(0xFFA7A7A7),
                        fontSize = 14.sp,
                    )
                )
            })
    }
}

/**
 * Wraps CalendarListContent in a rounded, elevated surface, padded so it sits above the navigation
 * bar.
 */
@Composable
fun ReportItemList(
    items: List<ReportItemInfo>

) {
    // remember has no key, so this state keeps the first items list it saw. Later items values
    // reach CalendarListContent only through its first argument.
    val itemsState = remember {
        mutableStateOf(items)
    }
    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .navigationBarsPadding(),
        shape = AppShapes.defaultShapes.large,
        shadowElevation = 10.dp,
    ) {
        // The state is passed as MutableState<Any?> through an unchecked cast, and the value
        // CalendarListContent returns is invoked at once inside the surface.
        @Suppress("UNCHECKED_CAST") CalendarListContent(items, itemsState as androidx.compose.runtime.MutableState<Any?>)()
    }
}
