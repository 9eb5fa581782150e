/*
 * Keeps the state of one suspended saveOrUpdateLocationLog call: the log, the resumed result and a
 * label. On resume, invokeSuspend stores the result, marks the label and calls
 * saveOrUpdateLocationLog again with null, false and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.seldevex.datasource.repos

import app.entity.LocationLogEntity as NoteMediaItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SaveOrUpdateLocationLogContinuation(
    repository: LocationLogRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    private val repository: LocationLogRepository = repository
    var outer: LocationLogRepository? = null
    var log: NoteMediaItem? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORs in the sign bit and keeps the low bits, so a label of 1 becomes Int.MIN_VALUE or 1.
        label = label or Int.MIN_VALUE
        return (repository::saveOrUpdateLocationLog as (NoteMediaItem?, Boolean, Continuation<Unit>) -> Any?)(null, false, this as Continuation<Unit>)
    }
}
