package app.galvedex.cells

import com.seldevex.app.galvedex.adapter.NoteHeaderCellView
import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.app.galvedex.vm.UINoteHeader

/**
 * The travel note header's quote input (PopupContentInput's callback, from NoteHeaderClickListener's
 * kind 3): the typed text element (HTML, as the header cell reads quoteContent) becomes the header's
 * quote, and the header row is redrawn.
 */
class QuoteInputCallback(
    private val item: UINoteHeader,
    private val cellView: NoteHeaderCellView
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val text = (p1 as List<*>).filterIsInstance<UIElement>().lastOrNull { it.text.isNotEmpty() }?.text
        item.quoteContent = text
        cellView.adapter.notifyItemChanged(cellView.absoluteAdapterPosition)
        return Unit
    }
}
