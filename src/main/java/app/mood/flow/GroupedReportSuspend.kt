/*
 * Splits each key on "-" into a year and a month, and groups the months by year. It builds each
 * year's report concurrently in the given scope, then joins the results in group order.
 */
package app.mood.flow

import com.seldevex.datasource.local.entities.ReportMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun _grouped_report_suspend(
    item: CoroutineScope,
    keys: ArrayList<String>,
    targetItems: List<ReportMonth>
): List<Any?> {
    val dateItems = keys.map {
        val date = it.split("-")
        Pair(date.first(), date.last())
    }
    val dateGroup = dateItems.groupBy { it.first }
    val sumCount = dateGroup.map { group ->
        item.async {
            monthReportSuspend(targetItems, group.key, group.value)
        }
    }.awaitAll()
    return sumCount.flatten()
}
