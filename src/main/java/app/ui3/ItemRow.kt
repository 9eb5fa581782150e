package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import com.seldevex.app.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mood.flow.NoteModel
import app.theme.ColorPalette.AppColors
import app.ui.actions.LambdaDispatcher
import app.ui.LayoutSpacers.HorizontalDivider
import app.ui.LayoutSpacers.WidthSpacer

/**
 * Composable list row for a NoteModel, with an optional thin divider above it. Below the divider,
 * a clickable row shows the day in large monospace, a column with year, week and totalKmStr, and a
 * trailing icon button. Taps on the row and on the icon both build ActionCallbackLambda from the
 * width dispatcher, with 0 for the row and 1 for the icon. remember(width) keeps each of those
 * callbacks across recompositions and rebuilds it only when width changes.
 */
@Composable
fun ItemRow(data: NoteModel, showDivider: Boolean, width: LambdaDispatcher) {
    Column(
        modifier = Modifier.background(AppColors.brandWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 10 dp top padding spaces the divider from the row above; with showDivider false the
        // row starts flush.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 10.dp),
                color = AppColors.brandStone,
                thickness = 0.5.dp,
            )
        }
        // The whole row is the tap target for action 0, except the icon button, which handles its
        // own taps.
        Row(
            Modifier.clickable(
                onClick = remember(width) { ActionCallbackLambda(width, 0) },
            ),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // The day is centered vertically against the taller text column beside it.
            Text(
                data.day,
                modifier = Modifier
                    .padding(start = 10.dp, top = 5.dp)
                    .background(AppColors.brandWhite)
                    .align(Alignment.CenterVertically),
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 34.sp,
                    fontFamily = FontFamily.Monospace,
                ),
            )
            WidthSpacer(10)
            // weight(1f) lets this column take all width left over, which pushes the icon button
            // to the row's end.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 5.dp)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    data.year,
                    fontSize = 13.sp,
                )
                // Week and distance sit side by side at 11 sp, separated by a 10 spacer.
                Row {
                    Text(
                        data.week,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = 11.sp,
                    )
                    WidthSpacer(10)
                    Text(
                        data.totalKmStr,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = 11.sp,
                    )
                }
            }
            // Passing null as content description means the icon has no spoken label.
            IconButton(
                onClick = remember(width) { ActionCallbackLambda(width, 1) },
                content = { Icon(painterResource(R.drawable.icon_memory), null, tint = AppColors.brandPeach) },
            )
        }
    }
}
