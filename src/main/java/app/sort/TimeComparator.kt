package app.sort

import app.entity.ImageEntity
import app.trip.ReportDataInfo
import com.seldevex.datasource.local.entities.ScheduleDestEntity

/**
 * One comparator for several ascending sorts, picked by kind: trip stops (3, 12) by day, day reports (4) by time,
 * photos (6, 8) by date. Elements must be the type the kind expects, or the cast throws. Any other kind keeps the
 * input order.
 */
class TimeComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        3, 12 -> compareValues((a as ScheduleDestEntity).day, (b as ScheduleDestEntity).day)
        4 -> compareValues((a as ReportDataInfo).time, (b as ReportDataInfo).time)
        6, 8 -> compareValues((a as ImageEntity).date, (b as ImageEntity).date)
        else -> 0
    }
}
