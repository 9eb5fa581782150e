/*
 * Builds a share report by running three caller-supplied blocks concurrently on the same week list
 * and combining their results, and it also loads a month's points on the Default dispatcher.
 */
package com.seldevex.datasource.repos

import com.seldevex.datasource.model.ReportOfShare
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun LocationLogRepository.reportOfShareZipped(
    weekList: Iterable<Long>,
    blockR1: suspend CoroutineScope.(Iterable<Long>) -> Pair<List<String>, Long>,
    blockR2: suspend CoroutineScope.(Iterable<Long>) -> String,
    blockR3: suspend CoroutineScope.(Iterable<Long>) -> List<String>
): ReportOfShare {
    return coroutineScope {
        val d1 = async { blockR1(weekList) }
        val d2 = async { blockR2(weekList) }
        val d3 = async { blockR3(weekList) }
        // If any block throws, coroutineScope cancels the remaining ones and rethrows.
        val r1 = d1.await()
        val r2 = d2.await()
        val r3 = d3.await()
        // The pair from the first block is split, with its second value placed before its first.
        ReportOfShare(weekList.toList(), r2, r1.second, r1.first, r3)
    }
}

suspend fun LocationLogRepository.reportOfShareDefault(shareId: Long) =
    withContext(Dispatchers.Default) { getLocationsOfMonth(shareId) }
