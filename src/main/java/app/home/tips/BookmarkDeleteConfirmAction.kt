package app.home.tips

import androidx.lifecycle.lifecycleScope
import app.bookmark.model.BookmarkItem
import app.map2.LoadingDialogHelper
import com.seldevex.datasource.repos.ReposProvider
import com.seldevex.v.ui.main.BookmarkFragment
import kotlinx.coroutines.launch

/**
 * The confirmed "delete" of a bookmark row's menu (BookmarkMenuHandler): shows the loading popup,
 * deletes the bookmark on the server and then locally, and hands the result to
 * [BookmarkDeleteCallback], which closes the popup and removes the row at [position].
 * Written from its callers.
 */
class BookmarkDeleteConfirmAction(
    private val fragment: BookmarkFragment,
    private val item: BookmarkItem,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        LoadingDialogHelper.showFragmentLoadingPopup(fragment)
        fragment.lifecycleScope.launch {
            ReposProvider.bookmarkRepository.value.delete(item.entity, item.entity)
                .collect(BookmarkDeleteCallback(fragment, item, position)::invoke)
        }
    }
}
