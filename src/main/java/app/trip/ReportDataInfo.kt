package app.trip

import app.textlayout.DateUtils2
import app.trip.data.CommonUtils

data class ReportDataInfo(
    val reportId: Int,
    val totalKm:String,
    val stayTime:Long,
    val time: Long = 0L,
    val markNames:List<String> = emptyList(),
    val urls:List<String> = emptyList(),
    val notes:List<String> = emptyList(),
    /** The day's stays, where a loader has them; empty otherwise. */
    val reportItems: List<com.seldevex.datasource.vo.ReportItemInfo> = emptyList(),
) {
    // Stay time is shown as a TransformTime, time as a year-month-day date
    override fun toString(): String {
        // reportId, markNames, urls and notes are left out. A time of 0 is still passed to
        // formatTime.
        return "ReportDataInfo(totalKm='$totalKm', stayTime=TransformTime(timestamp=$stayTime), time=${CommonUtils.formatTime(time, DateUtils2.FORMAT_YMD)})"
    }
}
