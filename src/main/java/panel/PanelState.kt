package panel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Written from its caller (app.devicepicker.ComposableContents.sharedContent, reached through
 * CaptureComposable case 4): whether the panel is shown, with its title and message.
 */
class PanelState(val title: String = "", val message: String = "", visible: Boolean = false) {
    var visible by mutableStateOf(visible)
}
