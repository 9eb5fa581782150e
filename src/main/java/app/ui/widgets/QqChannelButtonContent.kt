package app.ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ColorPalette.AppColors

// Content of the "join QQ channel" button.
internal val QqChannelButtonContent: @Composable RowScope.() -> Unit = {
    Text("加入QQ频道", color = AppColors.brandIvory)
}
