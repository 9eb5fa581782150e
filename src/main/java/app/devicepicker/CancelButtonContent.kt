/*
 * Supplies the cancel button's content: the text 取消 in 16sp bold brandInk, as a RowScope lambda
 * that DevicePicker passes to its cancel TextButton.
 */
package app.devicepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette.AppColors

internal val CancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消",
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        color = AppColors.brandInk
    )
}
