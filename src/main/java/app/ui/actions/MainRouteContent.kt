package app.ui.actions

import androidx.compose.runtime.Composable
import app.devicepicker.MarkSettingsSheet

/**
 * The "main" route of the settings screens: the mark settings sheet; dismissing it goes back
 * through [dispatcher] (LambdaDispatcher kind 0).
 */
@Composable
fun MainRouteContent(dispatcher: LambdaDispatcher) {
    MarkSettingsSheet(onDismiss = { dispatcher(NavigateBack) })
}
