package app.dispatch

import android.os.Bundle
import android.view.View
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import com.google.common.util.concurrent.ListenableFuture
import java.lang.reflect.InvocationTargetException
import java.util.Random

// The callbacks CallbackRouter stands for, as media3 and androidx.core define them. Where the
// library keeps the step private, it is reached by reflection.

private fun invokeDeclared(type: Class<*>, name: String, receiver: Any?, types: Array<Class<*>>, vararg args: Any?): Any? {
    val method = type.getDeclaredMethod(name, *types)
    method.isAccessible = true
    try {
        return method.invoke(receiver, *args)
    } catch (e: InvocationTargetException) {
        throw e.cause ?: e
    }
}

/** The future a replace-items step hands on unchanged (SimpleBasePlayer.handleReplaceMediaItems). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun passFuture(future: ListenableFuture<*>, ignored: Any?): ListenableFuture<Any?> =
    future as ListenableFuture<Any?>

/** Tells a player listener of new tracks. */
internal fun notifyTracksChanged(tracks: Tracks, listener: Player.Listener) {
    listener.onTracksChanged(tracks)
}

/** Tells a player listener of new media metadata. */
internal fun notifyMediaMetadataChanged(metadata: MediaMetadata, listener: Player.Listener) {
    listener.onMediaMetadataChanged(metadata)
}

/** Tells a player listener which events happened together. */
internal fun notifyEvents(player: SimpleBasePlayer, listener: Player.Listener, flags: FlagSet) {
    listener.onEvents(player, Player.Events(flags))
}

/** The extractor's own adjustment of a parsed track (protected in FragmentedMp4Extractor). */
internal fun extractorModifyTrack(extractor: FragmentedMp4Extractor, track: Track): Track? =
    invokeDeclared(FragmentedMp4Extractor::class.java, "modifyTrack", extractor, arrayOf(Track::class.java), track) as Track?

/** Hands parsed cues to the subtitle extractor's output (its private parse callback). */
internal fun writeCues(extractor: SubtitleExtractor, cues: CuesWithTiming) {
    invokeDeclared(
        SubtitleExtractor::class.java, "lambda\$parseAndWriteToOutput\$0", extractor,
        arrayOf(CuesWithTiming::class.java), cues
    )
}

/** The image track candidates of a track group (DefaultTrackSelector's image track factory). */
internal fun imageTrackInfos(
    parameters: DefaultTrackSelector.Parameters,
    rendererIndex: Int,
    trackGroup: TrackGroup,
    formatSupports: IntArray,
): MutableList<*> = invokeDeclared(
    DefaultTrackSelector::class.java, "lambda\$selectImageTrack\$4", null,
    arrayOf(DefaultTrackSelector.Parameters::class.java, Int::class.javaPrimitiveType!!, TrackGroup::class.java, IntArray::class.java),
    parameters, rendererIndex, trackGroup, formatSupports
) as MutableList<*>

/** A random selection over the definition's tracks, with the factory's random source. */
internal fun randomTrackSelection(factory: RandomTrackSelection.Factory, definition: ExoTrackSelection.Definition): ExoTrackSelection {
    val field = RandomTrackSelection.Factory::class.java.getDeclaredField("random")
    field.isAccessible = true
    return RandomTrackSelection(definition.group, definition.tracks, definition.type, field.get(factory) as Random)
}

/** A saved-state delegate's value: the one it was made with. */
@Suppress("UNUSED_PARAMETER")
internal fun savedValue(property: Any?, value: Any?, thisRef: Any?): Any? = value

/** Commits content to a view through its receive-content path (InputConnectionCompat's listener). */
internal fun commitContentToView(view: View, info: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean =
    invokeDeclared(
        InputConnectionCompat::class.java, "lambda\$createOnCommitContentListenerUsingPerformReceiveContent\$0", null,
        arrayOf(View::class.java, InputContentInfoCompat::class.java, Int::class.javaPrimitiveType!!, Bundle::class.java),
        view, info, flags, bundle
    ) as Boolean
