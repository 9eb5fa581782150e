/*
 * Draws a white, shadowed circular pill holding an icon-and-label row, and a tap on it runs the
 * given FootMarkActionLambda. Modifier order shapes the result: the padding applied first leaves a
 * 16 dp end gap outside the shadow and background. Shadow, background and click area all use
 * CircleShape, so the touch area follows the drawn circle. The last horizontal padding insets the
 * row inside the pill.
 */
package app.mood.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.shapeClickable

@Composable
fun AnimatedVisibilityScope.FootMarkIconContent(
    iconRes: Int,
    onClick: FootMarkActionLambda,
) {
    val painter = androidx.compose.ui.res.painterResource(id = iconRes)
    val colorSecondary = app.theme.ColorPalette.AppColors.brandPlum
    // Icon tint and text colour both use brandPlum, so the icon and label match.
    app.ui.LabelWidgets.painterEditRow(
        Modifier
            .height(35.dp)
            .padding(start = 0.dp, end = 16.dp)
            .shadow(5.dp, androidx.compose.foundation.shape.CircleShape)
            .background(
                app.theme.ColorPalette.AppColors.brandWhite,
                shape = androidx.compose.foundation.shape.CircleShape
            )
            .shapeClickable(
                androidx.compose.foundation.shape.CircleShape,
                onClick = onClick
            )
            .padding(horizontal = 5.dp),
        painter = painter,
        tint = colorSecondary,
        textColor = colorSecondary,
        size = 17.dp,
        fontSize = 16.sp
    )
}
