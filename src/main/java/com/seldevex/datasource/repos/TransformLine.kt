/*
 * Turns location logs into report items and their summed duration. Logs are grouped by a formatted
 * creation time. Each group goes through transformReportInfo2 on the Default dispatcher.
 */
package com.seldevex.datasource.repos

import app.entity.LocationLogEntity as NoteMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.seldevex.datasource.vo.ReportItemInfo
import time.ReportFormats
import java.util.Date

class TransformLine(
    private val repository: LocationLogRepository,
    private val durationMs: Long,
) {
    suspend operator fun invoke(groupsIn: Iterable<NoteMediaItem>): Pair<List<ReportItemInfo>, Long> {
        val transformed = withContext(Dispatchers.Default) {
            // groupBy keeps the order in which keys first appear, and the flattened list follows
            // that order. Items that are not ReportItemInfo are dropped.
            groupsIn
                .groupBy { ReportFormats.FORMAT_AM.format(Date(it.createTime)) }
                .map { (k, group) ->
                    k to repository.transformReportInfo2(group, durationMs, 60).filterIsInstance<ReportItemInfo>()
                }
                .toMap()
        }

        val all = transformed.values.flatten()
        // Empty input gives an empty list and a total of 0.
        val totalDuration = all.sumOf { it.totalTime }
        return all to totalDuration
    }
}
