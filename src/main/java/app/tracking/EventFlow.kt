package app.tracking

import app.location3.LocationInfo
import kotlinx.coroutines.channels.Channel

/**
 * The channel of raw fixes of LocationTracker (eventChannel): the location source sends each fix
 * with trySend (LocationCallback, LocationTracker.startLocating), runLocationTracking consumes it.
 * Bounded, so a full channel drops the fix. Written from those callers.
 */
fun createEventFlow(): Channel<LocationInfo> = Channel(Channel.BUFFERED)
