/*
 * Shows two tappable white labels, "上午" and "下午", side by side in a row. Each label's tap runs a
 * FootMarkActionLambda of kind 0 or 1, which calls selectTitle with the same text the label shows.
 * A 10 dp spacer leads the row and a 20 dp spacer separates the two labels.
 */
package app.mood.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.shapeClickable

@Composable
fun FootMarkPeriodSelector(viewModel: com.seldevex.app.mood.vm.FootMarkViewModel) {
    Row {
        app.ui.LayoutSpacers.WidthSpacer(10)
        Text(
            "上午",
            color = app.theme.ColorPalette.AppColors.brandWhite,
            fontSize = 15.sp,
            modifier = Modifier.shapeClickable(
                onClick = app.mood.ui2.FootMarkActionLambda(
                    0,
                    viewModel,
                )
            ),
            textAlign = TextAlign.Center,
        )
        app.ui.LayoutSpacers.WidthSpacer(20)
        Text(
            "下午",
            color = app.theme.ColorPalette.AppColors.brandWhite,
            fontSize = 15.sp,
            modifier = Modifier.shapeClickable(
                onClick = app.mood.ui2.FootMarkActionLambda(
                    1,
                    viewModel,
                )
            ),
            textAlign = TextAlign.Center,
        )
    }
}
