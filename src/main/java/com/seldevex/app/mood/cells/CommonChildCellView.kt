/*
 * Binds a note cell built with no item view, wrapping the note's content in a Compose Text lambda.
 */
package com.seldevex.app.mood.cells

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.seldevex.libs.adapter.CellView
import app.mood.flow.NoteModel

class CommonChildCellView protected constructor() : CellView<NoteModel>(null) {
    override fun bindItem(position: Int, item: NoteModel) {
        val content: @Composable () -> Unit = {
            Text(item.content)
        }
        throw NullPointerException()
    }

    override fun onRecycle() {
        throw NullPointerException()
    }
}
