package com.seldevex.app.mood.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.trip.data.AppServices
import com.seldevex.datasource.local.AppDatabase
import kotlinx.coroutines.Dispatchers
import java.time.LocalDate

/** Data of the share cards of a day: its photos and the streaks of recorded days. */
class MoodShareViewModel : ViewModel() {

    /** Up to three photos of the day of [time], as paths or urls. */
    fun loadDataForShareTempPageOne(time: Long): LiveData<List<String>> = liveData(Dispatchers.IO) {
        val images = AppServices.imageRepository().loadImagesOfDay(time)
        emit(images.map { it.path.ifEmpty { it.url } }.filter { it.isNotEmpty() }.take(3))
    }

    /** How many days in a row, up to the day of [time], have records; 0 when that day has none. */
    fun loadConsistentDays(time: Long): LiveData<Int> = liveData(Dispatchers.IO) {
        val days = recordedDays(time)
        var count = 0
        var expected = java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        for (day in days) {
            if (day == expected) {
                count++
                expected = expected.minusDays(1)
            } else if (day.isBefore(expected)) {
                break
            }
        }
        emit(count)
    }

    /** The longest run of days in a row with records, up to the day of [time]. */
    fun loadMaxConsistentDays(time: Long): LiveData<Int> = liveData(Dispatchers.IO) {
        var best = 0
        var run = 0
        var previous: LocalDate? = null
        for (day in recordedDays(time)) {
            run = if (previous != null && day == previous.minusDays(1)) run + 1 else 1
            if (run > best) best = run
            previous = day
        }
        emit(best)
    }

    /**
     * The places most written about in the week (Monday to Sunday) of [time]: up to five, each with
     * how many of the week's notes name it, most first.
     */
    fun loadTopKEmotions(time: Long): LiveData<List<com.seldevex.app.mood.MoodTopTopicViewDelegate.Payload>> =
        liveData(Dispatchers.IO) {
            val day = java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
            val monday = day.with(java.time.DayOfWeek.MONDAY)
            val db = AppDatabase.instance!!.openHelper.readableDatabase
            val out = ArrayList<com.seldevex.app.mood.MoodTopTopicViewDelegate.Payload>()
            db.query(
                "SELECT t_name, count(1) AS c FROM t_image WHERE t_note_id >= 0 AND t_name != '' AND date(t_date/1000, 'unixepoch', 'localtime') >= ? AND date(t_date/1000, 'unixepoch', 'localtime') <= ? GROUP BY t_name ORDER BY c DESC LIMIT 5",
                arrayOf<Any>(monday.toString(), monday.plusDays(6).toString())
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    out.add(com.seldevex.app.mood.MoodTopTopicViewDelegate.Payload(cursor.getString(0), cursor.getInt(1)))
                }
            }
            emit(out)
        }

    /** The days with recorded photos or notes up to [time], newest first. */
    private fun recordedDays(time: Long): List<LocalDate> {
        val db = AppDatabase.instance!!.openHelper.readableDatabase
        val out = ArrayList<LocalDate>()
        db.query(
            "SELECT DISTINCT strftime('%Y-%m-%d', t_date/1000, 'unixepoch', 'localtime') AS d FROM t_image WHERE t_note_id != -1 AND t_date <= ? ORDER BY d DESC",
            arrayOf<Any>(time)
        ).use { cursor ->
            while (cursor.moveToNext()) {
                cursor.getString(0)?.let { out.add(LocalDate.parse(it)) }
            }
        }
        return out
    }
}
