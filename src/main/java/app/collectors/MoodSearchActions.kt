package app.collectors

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.entity.ImageEntity
import app.mood.flow.addSearchHistory
import app.report.MediaQueryCallable
import app.trip.data.AppServices
import com.seldevex.app.mood.vm.MoodSearchViewModel
import com.seldevex.datasource.local.AppDatabase_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The mood search page's search button (MoodSearchClickListener) calls these; the view model has
// no such members, so they are written from that caller.

/** Puts [keyword] at the front of the search history and saves it under [cacheKey]. */
fun MoodSearchViewModel.saveKeyword(keyword: String, cacheKey: String) {
    viewModelScope.launch { addSearchHistory(this@saveKeyword, keyword, cacheKey) }
}

/** The noted images whose place name contains [keyword], newest first, as the search result list. */
@Suppress("UNCHECKED_CAST")
fun MoodSearchViewModel.searchLocation(keyword: String): LiveData<List<ImageEntity>> =
    liveData(Dispatchers.IO) {
        val imageDao = AppServices.imageRepository().imageDao
        val query = RoomSQLiteQuery.acquire(
            "select * from t_image where t_note_id>=0 and t_name like '%' || ? || '%' order by t_date desc",
            1
        )
        query.bindString(1, keyword)
        val data = CoroutinesRoom.execute(
            imageDao.db as AppDatabase_Impl,
            false,
            androidx.room.util.createCancellationSignal(),
            MediaQueryCallable(imageDao, query, 14)
        ) as List<ImageEntity>
        data.forEach { it.path = it.resolvePath() }
        emit(data)
    }
