package com.seldevex.datasource

import app.location3.LocationInfo

/**
 * One tracking step of LocationTracker.onLocation (from another version of the program), joined to
 * this tree's IndoorStepTracker: the fix's speed and accuracy go to the tracker (read by [run] and by
 * the step tick, which clears them again), then one check window runs. Inside a known Wi-Fi (the
 * presence monitor) the window counts as inside; a present user forces the short window; ticks
 * report the speed; at the end the motion state says whether driving started or stopped.
 * Written from its one caller.
 */
suspend fun IndoorStepTracker.trackLocation(
    location: LocationInfo,
    onDriveStart: () -> Unit,
    isUserPresent: Boolean,
    trackDuration: Long,
    onTrackStatus: (Float?) -> Unit,
    onDriveStop: () -> Unit
) {
    positionListener = location
    speed = location.speed
    accuracy = location.accuracy
    run(indoorHelper.lastPresence.get(), isUserPresent, trackDuration, { onTrackStatus(speed) }) {
        if (motionState is DrivingMode) onDriveStart() else onDriveStop()
    }
}
