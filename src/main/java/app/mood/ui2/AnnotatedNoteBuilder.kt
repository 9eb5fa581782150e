/*
 * Builds one note's display text: the tuple's first element, cast to String, in the title style,
 * then a newline and the labelled third element in the content style; a non-String first element
 * makes the cast throw.
 */
package app.mood.ui2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.mood.flow.FourTuple
import app.mood.ui2.DiaryNoteComposables

class AnnotatedNoteBuilder(
    private val note: FourTuple<*, *, *, *>,
    private val titleStyle: SpanStyle,
    private val contentStyle: SpanStyle
) : () -> AnnotatedString {
    override fun invoke(): AnnotatedString {
        return AnnotatedString.Builder().apply {
            DiaryNoteComposables.appendStyledText(this, note.first as String, titleStyle)
            append('\n')
            DiaryNoteComposables.appendStyledText(this, "足迹：${note.third}", contentStyle)
        }.toAnnotatedString()
    }
}
