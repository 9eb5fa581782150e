package com.seldevex.datasource

import kotlinx.coroutines.flow.FlowCollector
import sync.syncTypeEightTask
import sync.syncTypeOneTask
import sync.syncTypeTenTask
import sync.syncTypeThreeTask
import sync.syncTypeTwoTask

/**
 * The cloud sync of the trip data, as its continuation (TripRepositoryContinuation) resumes it: the sync tasks that
 * SyncDataWorker runs (bookmarks, plans, guides, schedules, road books), run in that order and timed. Written from
 * that caller.
 */
class CloudSync {
    companion object {
        private val tasks: List<suspend () -> Unit> = listOf(
            { syncTypeOneTask() },
            { syncTypeTwoTask() },
            { syncTypeThreeTask() },
            { syncTypeEightTask() },
            { syncTypeTenTask() },
        )

        /**
         * Runs the sync tasks of [repository] in order: only the first one when [first] is set, else all of them.
         * After each task, [collector] (when given) receives what [transform] makes of the milliseconds it took (the
         * milliseconds themselves without a transform). [startTime] (ms, 0 for now) is where the elapsed time is
         * counted from. Answers the elapsed milliseconds. [force] is taken as the caller passes it: each task syncs
         * whatever is pending either way.
         */
        @JvmStatic
        suspend fun sync(
            repository: CloudSync,
            first: Boolean,
            force: Boolean,
            startTime: Long,
            transform: ((Long) -> Any?)?,
            collector: FlowCollector<Any?>?,
        ): Any? {
            val start = if (startTime > 0L) startTime else System.currentTimeMillis()
            val run = if (first) tasks.take(1) else tasks
            for (index in run.indices) {
                val taskStart = System.currentTimeMillis()
                run[index]()
                val elapsedTime = System.currentTimeMillis() - taskStart
                collector?.emit(transform?.invoke(elapsedTime) ?: elapsedTime)
            }
            val endTime = System.currentTimeMillis()
            return endTime - start
        }
    }
}
