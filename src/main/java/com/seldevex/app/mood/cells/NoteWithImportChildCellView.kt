/*
 * A NoteModel cell view created with a null view; its payload handler matches each payload against
 * NoteChildCellView.DEFAULT_VALUE and takes no action for any value.
 */
package com.seldevex.app.mood.cells

import com.seldevex.libs.adapter.CellView
import app.mood.flow.NoteModel

class NoteWithImportChildCellView protected constructor() : CellView<NoteModel>(null) {

    override fun bindItem(position: Int, item: NoteModel) = throw NullPointerException()
    override fun bindPayloads(payloads: List<Any>, item: NoteModel) {
        payloads.forEach {
            when (it) {
                NoteChildCellView.DEFAULT_VALUE -> {}
                else -> {}
            }
        }
    }
}
