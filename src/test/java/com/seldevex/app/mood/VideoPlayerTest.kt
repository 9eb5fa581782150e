/*
 * Writes a 64-byte file to the cache, starts the player through ActivityTikTok.start, and builds
 * the activity from the intent that start fires. It then checks that the player's current media
 * item URI equals the file's path and that the repeat mode is REPEAT_MODE_ONE. Only the
 * handed-over path and the looping are checked; the bytes are never played.
 */
package com.seldevex.app.mood

import android.app.Activity
import androidx.media3.common.Player
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A note's video opens in the full-screen player, which is given that video to loop. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    @Test
    fun playerGetsTheVideo() {
        val crashes = AppHost.startCatchingCrashes()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val video = File(from.cacheDir, "sea.mp4").apply { writeBytes(ByteArray(64)) }.absolutePath
        ActivityTikTok.start(from, video)
        val activity = Robolectric.buildActivity(ActivityTikTok::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val uri = frame { crashes.firstOrNull()?.let { throw it }; activity.player.currentMediaItem?.localConfiguration?.uri }
        assertEquals(video, uri.toString())
        assertEquals(Player.REPEAT_MODE_ONE, activity.player.repeatMode)
        crashes.firstOrNull()?.let { throw it }
    }
}
