package app.vm

import androidx.lifecycle.LiveDataScope
import app.bookmark.model.BookmarkItem
import com.seldevex.datasource.UserSession
import com.seldevex.v.ui.main.vm.BookmarkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Written from its caller, the bookmark list (BookmarkFragment.loadMore): emits the user's saved links made after
 * [createTime], newest first, at most [limit] of them, as list items.
 */
class BookmarkPageQuery(
    private val viewModel: BookmarkViewModel,
    private val limit: Int,
    private val createTime: Long,
    continuation: Continuation<*>?,
) : suspend (LiveDataScope<List<BookmarkItem>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<BookmarkItem>>) {
        val list = withContext(Dispatchers.IO) {
            viewModel.repository.dao.queryBookmarksAfter(limit, createTime, UserSession.getUid())
        }
        scope.emit(BookmarkViewModel.buildBookmarkItems(viewModel, list))
    }
}

/**
 * Written from its caller, the bookmark list (BookmarkFragment.loadLatest): emits the user's saved links made before
 * [bottomKey], newest first, at most [limit] of them, as list items.
 */
class BookmarkTimeQuery(
    private val viewModel: BookmarkViewModel,
    private val limit: Int,
    private val bottomKey: Long,
    continuation: Continuation<*>?,
) : suspend (LiveDataScope<List<BookmarkItem>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<BookmarkItem>>) {
        val list = withContext(Dispatchers.IO) {
            viewModel.repository.dao.queryBookmarksBefore(limit, bottomKey, UserSession.getUid())
        }
        scope.emit(BookmarkViewModel.buildBookmarkItems(viewModel, list))
    }
}
