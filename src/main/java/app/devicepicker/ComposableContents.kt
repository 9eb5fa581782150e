package app.devicepicker

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mood.ui.DialogButtonLambda
import panel.PanelState

/**
 * Written from its callers (SharedComposables.contentLambda, PreviewComposables.thirdLambda and
 * CaptureComposable case 4): the contents those singleton composable lambdas wrap.
 */
object ComposableContents {
    /**
     * The panel of [state] as a dialog while it is visible: its title and message, the confirm and
     * cancel labels of [buttons]; either button hides it and runs [onDismiss].
     */
    @JvmField
    val sharedContent: @Composable (Modifier?, PanelState, () -> Unit, DialogButtonLambda?) -> Unit =
        { modifier, state, onDismiss, buttons ->
            if (state.visible) {
                val close = { state.visible = false; onDismiss() }
                AlertDialog(
                    onDismissRequest = close,
                    confirmButton = { TextButton(onClick = close, content = (buttons ?: DialogButtonLambda).confirmButton) },
                    dismissButton = { TextButton(onClick = close, content = (buttons ?: DialogButtonLambda).cancelButton) },
                    modifier = modifier ?: Modifier,
                    title = { Text(state.title) },
                    text = { Text(state.message) },
                )
            }
        }

    /** Preview of the mark settings' selected-items card, with nothing selected. */
    @JvmField
    val previewContent: @Composable () -> Unit = {
        SelectedItemsCard(title = "自动识别场景", values = emptyList(), onDelete = {})
    }
}
