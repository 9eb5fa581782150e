package track

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The fixes waiting to be processed: LocationLogRepository.saveTrackLocation adds every fix that lies more than
 * 50 m from the last stored one; a consumer takes them in arrival order.
 */
object TrackLocationQueue {
    private val queue = ConcurrentLinkedQueue<Any>()

    fun add(location: Any) {
        queue.add(location)
    }

    /** The oldest waiting fix, or null. */
    fun poll(): Any? = queue.poll()
}
