package app.ext

import app.util2.AppUtils
import com.seldevex.datasource.vo.ReportItemInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.entity.LocationLogEntity

/** The logs merged into report items by place and start time ([AppUtils.groupAndMergeReports]). */
fun List<LocationLogEntity>.groupAndMergeReports(): List<ReportItemInfo> = AppUtils.groupAndMergeReports(this)

/** Maps every element in its own coroutine and returns the results in the list's order. */
suspend fun <T, R> List<T>.mapConcurrently(transform: suspend (T) -> R): List<R> = coroutineScope {
    map { async { transform(it) } }.awaitAll()
}
