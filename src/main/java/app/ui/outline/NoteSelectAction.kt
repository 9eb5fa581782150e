package app.ui.outline

import app.lambdas.ActionLambda
import app.mood.flow.FourTuple
import com.seldevex.android.base.SelectionHand

/**
 * Tap on a month square of the mood report: the month's date ([FourTuple.second]) becomes the
 * only selection, then [onSelect] runs (was MixedActionRunner kind 5).
 */
class NoteSelectAction(
    private val selection: SelectionHand<*>,
    private val note: FourTuple<*, *, *, *>,
    private val onSelect: ActionLambda,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selection as SelectionHand<Any?>).apply {
            selectData = note.second
            selectList.clear()
            selectList.add(note.second)
        }
        onSelect.invoke()
    }
}
