/*
 * Keeps the state of one suspended transformReportInfo2 call: the points, the resumed result and a
 * label. On resume, invokeSuspend stores the result, sets the label's sign bit and calls
 * transformReportInfo2 again with null, 0L, 0 and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.seldevex.datasource.repos

import app.entity.LocationLogEntity as NoteMediaItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TransformReportInfo2Continuation(
    private val repository: LocationLogRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var points: List<NoteMediaItem>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The low bits of the label are kept, so 1 becomes Int.MIN_VALUE or 1.
        label = label or Int.MIN_VALUE
        return (repository::transformReportInfo2 as (List<NoteMediaItem>?, Long, Int, Continuation<Any?>) -> Any?)(null, 0L, 0, this)
    }
}
