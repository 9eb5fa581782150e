/*
 * Keeps the state of one suspended saveTrackLocation call: the location, two coordinates, the
 * resumed result and a label. On resume, invokeSuspend stores the result, marks the label and
 * calls saveTrackLocation again with null, 0.0f and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.seldevex.datasource.repos

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.location3.LocationInfo as TrackLocation

internal class SaveTrackLocationContinuation(
    repository: LocationLogRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var outer: LocationLogRepository? = null
    private val repository: LocationLogRepository = repository
    var location: TrackLocation? = null
    var latitude: Float = 0f
    var longitude: Float = 0f
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added and the low bits stay as they were. For example, a label of 2
        // becomes Int.MIN_VALUE or 2.
        label = label or Int.MIN_VALUE
        return (repository::saveTrackLocation as (TrackLocation?, Float, Continuation<Unit>) -> Any?)(null, 0.0f, this as Continuation<Unit>)
    }
}
