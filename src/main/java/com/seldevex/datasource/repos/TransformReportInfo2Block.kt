/*
 * Clusters location logs with a k-means++ clusterer and turns every cluster into a ReportItemInfo
 * in parallel. Each cluster gets its own async job in the stored scope. The block is a small state
 * machine: label 0 starts the jobs and waits on all of them, and label 1 returns the collected
 * list once that wait resumes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.seldevex.datasource.repos

import app.entity.LocationLogEntity as NoteMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.apache.commons.math3.ml.clustering.KMeansPlusPlusClusterer
import com.seldevex.datasource.vo.ReportItemInfo

internal class TransformReportInfo2Block(
    continuation: Continuation<Any?>?,
    private val clusterer: KMeansPlusPlusClusterer<NoteMediaItem>,
    private val points: List<NoteMediaItem>,
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<List<ReportItemInfo>>) -> Any? {
    /**
     * 0 means not yet started and 1 means waiting for awaitAll. Any other value makes
     * invokeSuspend throw.
     */
    private var label = 0
    /**
     * Set only by create, so invokeSuspend must not run on an instance that did not come from
     * create.
     */
    lateinit var scope: CoroutineScope

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val block = TransformReportInfo2Block(completion as Continuation<Any?>, clusterer, points)
        block.scope = value as CoroutineScope
        return block
    }

    /**
     * Builds a scoped copy and runs it at once. It returns either the finished list or the
     * suspension marker.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<List<ReportItemInfo>>): Any? =
        (create(scope, continuation) as TransformReportInfo2Block).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failure that was passed in at start.
                result.throwOnFailure()
                val scope = this.scope
                // The clusterer throws when there are fewer points than its cluster count. The
                // cluster list maps one-to-one onto async jobs, so three clusters give three jobs
                // and a result list of three items.
                val deferreds = clusterer.cluster(points).map { stayCluster ->
                    scope.async { transformReportInfo3Cluster(stayCluster) }
                }
                // The label is set before the wait starts, so an immediate or later resume lands
                // in branch 1.
                label = 1
                val awaitAllBlock: suspend () -> List<ReportItemInfo> = { deferreds.awaitAll() }
                // Returns the list directly if every job has already finished. Otherwise it
                // returns the suspension marker, and this block resumes later with the list.
                return awaitAllBlock.startCoroutineUninterceptedOrReturn(this)
            }
            // Resumed with the result of awaitAll
            1 -> {
                result.throwOnFailure()
                // Hands the awaited list back to the caller unchanged.
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
