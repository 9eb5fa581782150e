/*
 * Shows one bookmark row. The view binding is created once per holder, and at that point it gets
 * its listeners: the content view, the tags view and the checkbox each get a handler built from
 * this holder and its own integer code, and the date view gets the supplied movement method. After
 * that, bindItem only writes text from the item. Because no listener is attached there, bindItem
 * can run again and again as the holder is recycled.
 */
package com.seldevex.v.ui.main.cells

import android.view.View
import android.view.ViewGroup
import app.mood.CheckedChangeHandler
import app.ui.edit.TouchAreaExpander
import com.seldevex.android.base.SelectionHand
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.ItemBookmarkViewBinding
import app.bookmark.model.BookmarkItem
import app.ui.listeners.BookmarkClickListener
import app.mood.ui.LongClickHandler
import app.textlayout.SpanClickMethod
import app.textlayout.DateUtils2

class BookmarkCellView(
    itemView: View,
    val selectionHand: SelectionHand<*>,
    spanClickMethod: SpanClickMethod
) : CellView<BookmarkItem>(itemView) {
    val binding = ItemBookmarkViewBinding.bind(itemView).also {
        it.content.setOnClickListener(
            BookmarkClickListener(
                this,
                0
            )
        )
        // The checkbox handler also gets this holder plus its own code, in the same way as the
        // click handlers.
        it.checkbox.setOnCheckedChangeListener(CheckedChangeHandler(this, 5))
        // Widens the touch area of the tags view once its parent is laid out
        val parent = it.tagsView.parent as ViewGroup
        parent.post(TouchAreaExpander(24, it.tagsView, parent))
        it.tagsView.setOnClickListener(
            BookmarkClickListener(
                this,
                1
            )
        )
        it.content.setOnLongClickListener(LongClickHandler(this, 4))
        it.dateView.movementMethod = spanClickMethod
    }

    override fun bindItem(position: Int, item: BookmarkItem) {
        with(binding) {
            // A missing source passes null, which leaves the view empty, so a recycled holder does
            // not keep the previous row's source.
            sourceView.text = item.source?.name
            // Null and empty tags both become an empty string, so no old tags stay on a reused
            // row.
            tagsView.text = if (item.tags.isNullOrEmpty()) {
                ""
            } else {
                item.tags
            }
            titleView.text = item.entity.title
            // The raw creation time goes through the shared formatter before it is shown.
            dateView.text = DateUtils2.format(item.entity.createTime)
        }
    }
}
