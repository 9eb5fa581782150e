/*
 * Finds the years that have images attached to a note and publishes that list. It then asks the
 * view model to load the newest such year, or the current year when none exist.
 */
package app.mood.flow

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.MediaQueryCallable
import app.textlayout.DateUtils2
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import com.seldevex.datasource.local.AppDatabase_Impl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MoodCalendarLoader(viewModel: MoodCalendarViewModel) {
    val dates = withContext(Dispatchers.IO) {
        val imageDao = viewModel.dispatcher.imageDao
        // years that have images linked to a note, newest first
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT strftime('%Y',t_date/1000, 'unixepoch', 'localtime') AS date\n        FROM t_image\n        where t_note_id != -1\n        GROUP BY date\n        ORDER BY date DESC\n        ",
            0
        )
        // The cancellation signal lets Room abort the query if the calling coroutine is cancelled.
        val signal = androidx.room.util.createCancellationSignal()
        // Passing false runs the query without a transaction, and MediaQueryCallable turns the
        // rows into the list.
        CoroutinesRoom.execute(
            imageDao.database as AppDatabase_Impl,
            false,
            signal,
            MediaQueryCallable(imageDao, query, 19)
        )
    } as List<String>
    viewModel.errorLiveData.value = dates
    //默认日期
    val dateFormat = DateUtils2.dateCn
    val date = Date()
    val currentYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(date)
    // The query sorts years in descending order, so first() is the latest year with note images.
    val finalYear = if (dates.isNotEmpty()) {
        dates.first()
    } else {
        currentYear
    }
    viewModel.loadList(finalYear)
}
