/*
 * Packs four bookmark-screen callbacks into one function object, picked by kind: 0 loads more
 * after the last item, 1 refreshes the empty view, 2 builds three menu entries, and any other kind
 * looks up the empty-state stub. The return type is Any? so branches can return Unit, a list or a
 * stub, and callers must cast to what their kind yields.
 */
package app.home.tips

import android.view.View
import android.view.ViewStub
import androidx.core.content.ContextCompat
import app.bookmark.model.BookmarkItem
import app.ui.dispatch.MenuItem2
import app.ui.outline.isAdapterEmpty
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentBookmarkLayoutBinding
import com.seldevex.v.ui.main.BookmarkFragment

class BookmarkAction(
    private val fragment: BookmarkFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Uses the last item's createTime as the paging key, so the adapter must hold at
                // least one item and its last entry must be a BookmarkItem, or the cast throws.
                val item = fragment.mAdapter.getItem(fragment.mAdapter.itemCount - 1) as BookmarkItem
                fragment.loadLatest(item.entity.createTime)
                Unit
            }
            1 -> {
                fragment.updateEmptyView((fragment.getBinding() as FragmentBookmarkLayoutBinding).uiBookmarkList.isAdapterEmpty())
                Unit
            }
            2 -> {
                arrayListOf(
                    MenuItem2("\u590d\u5236\u94fe\u63a5", ContextCompat.getColor(fragment.requireContext(), R.color.font)),
                    MenuItem2("\u590d\u5236\u6807\u9898", ContextCompat.getColor(fragment.requireContext(), R.color.font)),
                    MenuItem2("\u5220\u9664", ContextCompat.getColor(fragment.requireContext(), R.color.delete))
                )
            }
            else -> {
                // Null when the fragment has no view, since view is nullable and the safe cast
                // keeps null.
                fragment.view?.findViewById<View>(R.id.viewstub_bookmark_empty) as ViewStub?
            }
        }
    }
}
