package app.devicepicker

import androidx.compose.runtime.Composable

/** Written from its caller (PreviewComposables.secondLambda): preview of the mark settings' selected-items card with two entries. */
class SecondPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SelectedItemsCard(title = "省电模式", values = listOf("Wi-Fi", "蓝牙"), onDelete = {})
    }

    companion object {
        @JvmField
        val instance = SecondPreviewContent()
    }
}
