package app.devicepicker

import androidx.compose.runtime.Composable

/** Written from its caller (PreviewComposables.firstLambda): preview of a mark setting's switch row. */
class FirstPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SettingSwitchRow(title = "自动识别场景", checked = true, onCheckedChange = {})
    }

    companion object {
        @JvmField
        val instance = FirstPreviewContent()
    }
}
