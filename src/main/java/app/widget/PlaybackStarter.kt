/*
 * Launches one coroutine in the given scope: kind 0 runs the PlayAndCheckGps block and any other
 * kind runs PlayAndStartTracking, each with player.
 */
package app.widget

import android.media.MediaPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaybackStarter(private val coroutineScope: CoroutineScope, private val player: MediaPlayer?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> coroutineScope.launch(block = PlayAndCheckGps(player, null) as suspend CoroutineScope.() -> Unit)
            else -> coroutineScope.launch(block = PlayAndStartTracking(player, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
