package app.ui.calendar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The content of the share screen's floating button (ShareActionBar): a white share icon. */
object ShareActionBarContent {
    val icon: @Composable () -> Unit = {
        Icon(Icons.Filled.Share, contentDescription = "分享", tint = Color.White)
    }
}
