package app.widget

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A location-mode button of the mode-switch widget (item [index] other than the GPS one): plays the
 * click sound and switches location tracking to that mode (PlayAndShowDay).
 */
class ModeSelectStarter(
    private val index: Int,
    private val coroutineScope: CoroutineScope,
    private val player: MediaPlayer?
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        coroutineScope.launch(block = PlayAndShowDay(player, index, null) as suspend CoroutineScope.() -> Unit)
    }
}
