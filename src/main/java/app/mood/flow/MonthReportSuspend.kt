/*
 * Builds one year's report rows. The first is a title row with the year's total count, and the
 * second is one indexed row holding a month entry for each requested pair.
 */
package app.mood.flow

import com.seldevex.datasource.local.entities.ReportMonth

//月度报表
internal fun monthReportSuspend(
    reportMonths: List<ReportMonth>,
    targetYear: String,
    items: List<Pair<String, String>>
): List<Any?> {
    val filterItems = reportMonths.filter { it.year.startsWith(targetYear) }
    val sumCount = filterItems.sumOf { it.count }
    val responseItems = ArrayList<Any?>()
    responseItems.add(TitleCount(targetYear, sumCount.toString()))
    val result = items.map {
        val date = "${targetYear}-${it.second}"
        // Months are matched by exact year-month text; a month with no record gets count 0 and
        // time 0.
        val filterItem = filterItems.firstOrNull { item -> item.year == date }
        FourTuple("${it.second}月", date, filterItem?.count ?: 0, filterItem?.createTime ?: 0L)
    }
    val title = "${targetYear}_${items.size}"
    responseItems.add(IndexedPoints(title, result))
    return responseItems
}
