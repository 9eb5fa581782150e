/*
 * Builds date cards in Compose. LunarDateCard turns one millisecond timestamp into Gregorian day,
 * weekday and month strings plus a lunar date line, and lays them out in a row beside a small
 * picture slot. placeholder draws that slot, choosing between a clickable image and a bordered
 * icon button based on the path that imagePath returns when the card composes. labelAndValue is a
 * separate right-aligned pair made of a light label over a bolder AnnotatedString value.
 */
package app.ui.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.CornerSize
import app.lunar.Lunar
import app.lunartables.LunarTables.LUNAR_DAY
import app.lunartables.LunarTables.LUNAR_YEAR
import app.mood.flow.HomeUiState
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.textlayout.DateUtils2
import app.textlayout.DateUtils2.FORMAT_D
import app.textlayout.DateUtils2.FORMAT_EE2
import app.textlayout.DateUtils2.FORMAT_YYYY_MM_DD
import app.ui.borderedIconTextButton
import app.ui.components.ClickableImage
import com.seldevex.v.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every string is recomputed from currentTimeMillis on each recomposition, and the path is read
 * from imagePath at that time. onClick is handed straight to the picture slot.
 */
@Composable
fun LunarDateCard(
    modifier: Modifier,
    currentTimeMillis: Long, uiState: HomeUiState,
    imagePath: () -> String, onClick: () -> Unit,
) {
    val formattedDate = DateUtils2.formatTime(currentTimeMillis, FORMAT_YYYY_MM_DD)
    val formattedWeekday = DateUtils2.formatTime(currentTimeMillis, FORMAT_EE2)
    val formattedDayOfMonth = DateUtils2.formatTime(currentTimeMillis, FORMAT_D)
    // SimpleDateFormat.format accepts the Long as a Number and treats it as epoch milliseconds, so
    // a March timestamp gives the full month name. This line uses the device locale and the next
    // one always uses English.
    val formattedMonth = SimpleDateFormat("MMMM", Locale.getDefault()).format(currentTimeMillis)
    val formattedMonth2 = SimpleDateFormat("MMMM", Locale.ENGLISH).format(currentTimeMillis)
    // Lunar is built from the same instant. The line looks up LUNAR_YEAR at index year + 1 and
    // LUNAR_DAY at index day, so both indexes must stay inside those tables or the lookup throws.
    val lunardate = Lunar(Date(currentTimeMillis)).run {
        yearName() + LUNAR_YEAR[year + 1] + "年" + " 农历 " + monthName() + "月" + LUNAR_DAY[day]
    }
    ElevatedCard(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 0.dp),
        elevation = androidx.compose.material3.CardDefaults.elevatedCardElevation(defaultElevation = 1.dp),
        shape = AppShapes.defaultShapes.small,
        colors = androidx.compose.material3.CardDefaults.elevatedCardColors(containerColor = AppColors.brandSun),
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The day of month is the largest element, drawn in thin red at 42sp on the left.
            Text(
                formattedDayOfMonth, color = Color.Red,
                fontSize = 42.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.W200,
            )
            // weight(1f) gives this column all the width left by the day number and the picture
            // slot, which pushes the slot to the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                Text(
                    text = formattedWeekday.plus("  ").plus(formattedMonth),
                    color = AppColors.brandInk,
                    fontSize = 20.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.W500
                ) // 标题样式
                // Pairs the English month name with the same day string, so the month part of this
                // line does not follow the device locale.
                Text(
                    text = "${formattedMonth2}, ${formattedDayOfMonth}",
                    color = AppColors.brandMint, fontSize = 16.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
                ) // 标题样式
                Text(
                    lunardate, color = AppColors.brandInk,
                    fontSize = 16.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.End,
            ) {

                // With an empty path (no picture picked), placeholder draws the bordered icon
                // button rather than an image.
                placeholder(Modifier.size(44.dp), imagePath(), onClick)
            }
        }
    }
}


/**
 * The Box takes its size from modifier. Both branches receive the same onClick, so tapping the
 * image or the icon button triggers one action.
 */
@Composable
fun placeholder(modifier: Modifier, uri: String, onClick: () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (uri.isNotEmpty()) {
            // The image fills the box, and its shape copies the small theme shape with every
            // corner set to 0dp, which gives square corners.
            ClickableImage(
                uri,
                Modifier.fillMaxSize(),
                onClick = onClick,
                shape = AppShapes.defaultShapes.small.copy(all = CornerSize(0.dp)),
                tint = AppColors.brandSun
            )
        } else {
            // The icon button is centered in the box, with Color.Transparent as its tint and a 1dp
            // brandSun border.
            borderedIconTextButton(
                Modifier.align(Alignment.Center),
                painterResource(R.drawable.icon_history_grey),
                20.dp,
                16.sp,
                tint = Color.Transparent,
                borderStroke = BorderStroke(1.dp, AppColors.brandSun),
                onClick,
            )
        }
    }
}

// 主要内容层
@Composable
fun labelAndValue(modifier: Modifier, content: String, value: AnnotatedString) {
    // End alignment lines up the label and the value on their right edges when their widths
    // differ.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = content, color = AppColors.brandInk,
            fontSize = 16.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.W200,
        )
        // Because value is an AnnotatedString, spans inside it can restyle parts of the text over
        // the W600 default.
        Text(
            text = value, color = AppColors.brandInk,
            fontSize = 16.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.W600,
        )
    }
}
