package app.collectors

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette.AppColors
import com.seldevex.v.R

/** Content of the login text button: the label followed by a tinted icon. */
val LoginButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "登陆",
        color = AppColors.labelColor,
        fontSize = 18.sp
    )
    Image(
        painter = painterResource(R.drawable.home_front),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterVertically),
        colorFilter = ColorFilter.tint(AppColors.iconTint)
    )
}
