/*
 * Composable card, callable only inside a ColumnScope, that lays out two columns in one Box. The
 * left column stacks the value text, a large label, the distance/steps and caption row, a dashed
 * divider and a square placeholder fed by iconProvider and onClick. The right column is overlaid
 * in the top-end corner and shows three label/value pairs read from homeUiState.reportDataInfo.
 * When reportDataInfo is null, each of those values falls back to a fixed string.
 */
package app.ui.calendar

import com.seldevex.app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blur.AppUtils
import app.mood.flow.HomeUiState
import app.theme.ColorPalette.AppColors
import app.ui.DashedLine
import app.ui.HeightSpacer
import app.ui.RowWeightSpacer

@Composable
fun ColumnScope.ElevatedStatsCard(
    number: String,
    unit: String,
    label: String,
    iconProvider: () -> String,
    onClick: () -> Unit,
    caption: String,
    distanceText: String,
    stepsText: String,
    homeUiState: HomeUiState
) {
    // Number and unit are joined with one space, so number "3.2" and unit "km" render as "3.2 km".
    val displayValue = "$number $unit"

    // This is not wrapped in remember, so a new FontFamily is built on every recomposition; only
    // the large label uses it.
    val googleSansRounded: FontFamily = FontFamily(
        Font(R.font.googlesans_rounded)
    )

    // Nullable; each right-column value below checks it with a safe call and uses a fallback when
    // it is null.
    val reportDataInfo = homeUiState.reportDataInfo
    //获取时间
    val time = reportDataInfo?.let { AppUtils.formatDuration(it.stayTime) } ?: "0"


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks both child Columns in the same space: the first at TopStart through
        // contentAlignment, the second at TopEnd through align. Wide left-side content can
        // therefore run underneath the right column.
        Box(
            modifier = Modifier.padding(vertical = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    modifier = Modifier.padding(start = 14.dp),
                    text = displayValue,
                    fontFamily = FontFamily.Monospace
                )

                HeightSpacer(10)


                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = label,
                    fontSize = 80.sp,
                    fontFamily = googleSansRounded,
                    textAlign = TextAlign.Start
                )
                HeightSpacer(10)

                Row(
                    modifier = Modifier.padding(start = 14.dp),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = distanceText, fontSize = 13.sp)
                        Text(text = stepsText, fontSize = 13.sp)
                    }
                    RowWeightSpacer()
                    Text(
                        text = caption,
                        fontSize = 13.sp,
                        modifier = Modifier.padding(end = 14.dp)
                    )
                }
                HeightSpacer(10)
                DashedLine(Modifier, AppColors.dashLine, 6.dp, 4.dp, 7.dp)
                HeightSpacer(10)
                // Padding comes before aspectRatio, so the square is sized from the inner width.
                // On a 300dp-wide column it is 280dp by 280dp, and the background fills only that
                // square, not the padding. iconProvider is invoked on each composition of this
                // block.
                placeholder(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .aspectRatio(1f)
                        .background(AppColors.brandRose),
                    uri = iconProvider(),
                    onClick = onClick
                )
            }

            // The 14dp end padding mirrors the 14dp start padding used by the left-side rows.
            Column(
                modifier = Modifier
                    .padding(end = 14.dp)
                    .align(Alignment.TopEnd),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                labelAndValue(
                    Modifier,
                    content = "\u65f6\u95f4", value = buildAnnotatedString {
                        append(time)
                    }
                )
                HeightSpacer(5)

                labelAndValue(
                    Modifier,
                    content = "\u91cc\u7a0b", value = buildAnnotatedString {
                        // The "0.0km" fallback applies when reportDataInfo or totalKm is null; a
                        // non-null totalKm is appended unchanged.
                        append(reportDataInfo?.totalKm ?: "0.0km")
                    }
                )
                HeightSpacer(5)

                labelAndValue(
                    Modifier,
                    content = "\u8db3\u8ff9", value = buildAnnotatedString {
                        // A null value at either level gives "0"; otherwise reportId is shown via
                        // toString.
                        append(reportDataInfo?.reportId?.toString() ?: "0")
                    }
                )
            }
        }
    }
}
