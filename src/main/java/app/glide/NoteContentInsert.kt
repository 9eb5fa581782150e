package app.glide

import com.seldevex.app.galvedex.FragmentTravelNoteCreate

/**
 * The content input's result in the travel note editor (ActionLambda's last kind, the role
 * PopupContentInput's callback plays): the new elements go right after the element at [position].
 */
class NoteContentInsert(
    private val fragment: FragmentTravelNoteCreate,
    private val position: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val list = p1 as List<Any>
        // The notify call uses the same start and count, so the adapter matches its list.
        val start = position + 1
        val controller = fragment.contentDelegate
        controller.mContentAdapter.items.addAll(start, list)
        controller.mContentAdapter.notifyItemRangeInserted(start, list.size)
        return Unit
    }
}
