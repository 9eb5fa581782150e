/*
 * Draws the inside of the backup button: a 20 dp save icon, a 5-unit gap, then the bold 16 sp
 * label "备份" (backup), both tinted brandInk. It is a RowScope extension inside an object, so it
 * must be called from a Row-like scope such as a button's content lambda.
 */
package app.ui.backup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette.AppColors.brandInk
import androidx.compose.material3.Icon
import app.ui.WidthSpacer

object BackupButtonContent {
    @Composable
    fun RowScope.Content() {
        Icon(
            imageVector = Icons.Filled.Save,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = brandInk
        )
        WidthSpacer(5)
        Text(
            text = "备份",
            color = brandInk,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
