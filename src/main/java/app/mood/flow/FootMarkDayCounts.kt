package app.mood.flow

import app.textlayout.DateUtils2
import com.seldevex.datasource.local.entities.ReportMonth

// The footprint calendar's day counts, written from their caller FootMarkCalendarLoader.

/** A media item of the footprint calendar: a photo or video record with its date. */
typealias MediaDoc = app.entity.ImageEntity

/**
 * How many of [list] fall on each day (keyed by the day's start), counting only the months that
 * the monthly [reports] list (their "yyyy-MM" year keys).
 */
fun GroupedReportSuspend(list: ArrayList<MediaDoc>, reports: List<ReportMonth>): Map<Long, Int> {
    val months = reports.mapTo(HashSet()) { it.year }
    return list
        .filter { DateUtils2.format(it.date, "yyyy-MM") in months }
        .groupingBy { DateUtils2.startOfDay(it.date) }
        .eachCount()
}
