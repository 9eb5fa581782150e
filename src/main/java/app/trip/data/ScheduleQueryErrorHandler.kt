package app.trip.data

import app.trip.net.ApiFailure
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleQueryErrorHandler() : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /** The form the callers that hand it to catch build it in; the continuation is not used. */
    constructor(completion: kotlin.coroutines.Continuation<*>?) : this()

    override suspend fun invoke(collector: FlowCollector<Any?>, e: Throwable) = handle(collector, e)

    suspend fun handle(collector: FlowCollector<Any?>, e: Throwable) {
        e.printStackTrace()
        // The failure reaches the collector as an ApiFailure value with code 500 instead of
        // propagating.
        collector.emit(ApiFailure(500, "查询数据异常"))
    }
}
