/*
 * Renders the grid cell at one index as a square text button. The note at that index becomes
 * styled text, and a click goes through NoteSelectAction with the selection hand and the select
 * callback. The index must lie within notes, or the list access throws.
 */
package app.mood.ui2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.text.SpanStyle
import com.seldevex.android.base.SelectionHand
import app.lambdas.ActionLambda
import app.mood.flow.FourTuple
import app.ui.outline.NoteSelectAction

class GridItemContent(
    private val notes: ArrayList<FourTuple<*, *, *, *>>,
    private val titleStyle: SpanStyle,
    private val contentStyle: SpanStyle,
    private val selectionHand: SelectionHand<*>,
    private val onSelect: ActionLambda
): @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable override fun invoke(scope: LazyGridItemScope, index: Int) {
        val note = notes[index]
        val titleStyle = titleStyle
        val contentStyle = contentStyle
        // What is remembered is the builder object, not an AnnotatedString, and it is recreated
        // only when the note or either style changes; the text exists only once the builder is
        // invoked.
        val text = remember(note, titleStyle, contentStyle) { AnnotatedNoteBuilder(note, titleStyle, contentStyle) }
        val action = onSelect
        val hand = selectionHand
        MoodCalendarUi.SquareTextButton(text, NoteSelectAction(hand, note, action))
    }
}
