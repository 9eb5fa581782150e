/*
 * Draws a single floating action button centred at the bottom of the share screen. The dispatcher
 * itself is the click handler, and the icon comes from ShareActionBarContent.
 */
package app.ui.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.devicepicker.SheetActionDispatcher
import app.theme.ColorPalette.AppColors

/**
 * 业务逻辑：底部悬浮按钮栏
 */
@Composable
internal fun ShareActionBar(actionBar: SheetActionDispatcher) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top) {
        // navigationBarsPadding keeps the button clear of the system navigation bar. The extra 16
        // dp then lifts it above that inset.
        FloatingActionButton(onClick = actionBar, modifier = Modifier
            .navigationBarsPadding()
            .padding(bottom = 16.dp), containerColor = AppColors.brandForest,
            content = ShareActionBarContent.icon)
    }
}
