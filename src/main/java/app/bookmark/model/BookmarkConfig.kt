package app.bookmark.model

import app.backup.BookmarkRepository as BookmarkStore
import app.trip.net.ApiResult
import com.seldevex.datasource.local.entities.BookmarkEntity
import com.seldevex.datasource.repos.BookmarkRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The bookmark list's data calls (BookmarkViewModel.appConfig): pages of saved links, stored ones
 * first and the server's when none are stored, and saving a link. [id] is the creation time the
 * page starts from.
 */
class BookmarkConfig {
    private val repository by lazy { BookmarkRepository() }
    private val store by lazy { BookmarkStore() }

    /** The links of [type] saved after [id], the newest ones from the server when none are stored. */
    fun fetchTripList(type: Int, id: Long): Flow<ApiResult<List<BookmarkEntity>>> =
        repository.getRecentlyBookmarkList(type, id, id, PAGE_SIZE)

    /** The links of [type] saved before [id], older ones from the server when none are stored. */
    fun fetchLocalPhotos(type: Int, id: Long): Flow<ApiResult<List<BookmarkEntity>>> =
        repository.findBookmarkList(type, id, id, PAGE_SIZE)

    /** Stores [bookmark]; emits its row id (0 without a database). */
    fun saveBookmark(bookmark: BookmarkEntity): Flow<Long> = flow { emit(store.insertBookmark(bookmark)) }

    companion object {
        /** Links asked of the server per page. */
        const val PAGE_SIZE = 20
    }
}
