package app.ui.callbacks;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope a track-drawing coroutine runs in (app.map.track.AddTrackLinesContinuation); the same
 * object takes the lines as a TrackSink. Written from that caller.
 */
public interface CoroutineScopeLike extends CoroutineScope {
}
