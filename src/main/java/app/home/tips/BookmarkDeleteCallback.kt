/*
 * Handles a bookmark delete result: the loading dialog is always closed first, then on success the
 * item leaves the adapter's list and its removal is animated at the given position, and any other
 * result passes a fixed message to AppUtils.logIfNotEmpty.
 */
package app.home.tips

import app.bookmark.model.BookmarkItem
import app.playservices.AppUtils
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.map2.LoadingDialogHelper
import com.seldevex.v.ui.main.BookmarkFragment

class BookmarkDeleteCallback(
    private val fragment: BookmarkFragment,
    private val item: BookmarkItem,
    private val position: Int
) : (ApiResult<*>) -> Unit {
    override fun invoke(result: ApiResult<*>) {
        LoadingDialogHelper.dismissLoading()
        if (result is ApiSuccess) {
            val adapter = fragment.mAdapter
            adapter.items.remove(item)
            adapter.notifyItemRemoved(position)
        } else {
            AppUtils.logIfNotEmpty("\u5220\u9664\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5")
        }
    }
}
