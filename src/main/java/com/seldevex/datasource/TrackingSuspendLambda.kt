package com.seldevex.datasource

/**
 * Suspend block that runs [onStart] and then lets [tracker] wait for movement.
 */
fun trackingBlock(
    onStart: () -> Unit,
    tracker: IndoorStepTracker,
    forced: Boolean,
    delayMs: Long,
    onTick: (Long) -> Unit,
    onComplete: () -> Unit
): suspend () -> Unit = {
    onStart()
    val inside = tracker.indoorHelper.lastPresence.get()
    tracker.run(inside, forced, delayMs, onTick, onComplete)
}
