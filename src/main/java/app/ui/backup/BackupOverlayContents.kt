@file:JvmName("BackupOverlayContents")
package app.ui.backup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The two AnimatedVisibility contents of the data manager screen (BackupComposablesCopy, used by
 * BackupScreens2), written from their callers: a small progress indicator beside the sync status,
 * and the dimming overlay over a selected image.
 */
val progressIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
}

val backgroundOverlayContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)))
}
