/*
 * Data holder for one note; only time, date and key must be passed, and every other field defaults
 * to empty, zero or null.
 */
package app.mood.flow

import app.trip.ReportDataInfo

/**
 * from defaults to -1 rather than 0, and lastAddress is the only var, so it can be replaced after
 * creation.
 */
data class NoteModel(
    val time : Long,
    val address: String = "",
    val secondTime : Long = 0,
    val images : List<Any> = mutableListOf(),
    val nineImages : List<Any> = emptyList(),
    val content : String = "",
    val lastTime: Long = 0,
    val from: Int = -1,
    val id: Int = 0,
    val date: String,
    var lastAddress : CharSequence = "",
    val reportDataInfo: ReportDataInfo? = null,
    val ids: List<Any> = emptyList(),
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val key: String,
    val addressCount: Int = 0,
    val day: String = "",
    val week: String = "",
    val year: String = "",
    val hhmm: String = "",
    val totalKmStr: String = "",
    val stayTime: String = ""
)
