/*
 * A NoteModel cell view whose protected no-argument constructor passes null, not a View, to
 * CellView.
 */
package com.seldevex.app.mood.cells

import com.seldevex.libs.adapter.CellView
import app.mood.flow.NoteModel

class NoteChatImagesCellView protected constructor() : CellView<NoteModel>(null) {
    override fun bindItem(position: Int, item: NoteModel) = throw NullPointerException()
}
