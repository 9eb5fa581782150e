package app.richtext

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.lambdas.MappingLambda
import app.trip.data.FunctionDispatcher

/**
 * State of the rich text editor (the app's copy of compose-rich-editor's RichTextState; the library is
 * not served): the field's value, the styled spans over it, the last text layout and press handling.
 * Written from its callers (app/press, app/ui/ModalSheetHost, the diary note screen).
 */
class ComposeHelper {
    private var value by mutableStateOf(TextFieldValue())

    /** Styled spans over the text, in text order. */
    val spans = mutableStateListOf<AnnotatedSpan>()

    val config = RichTextConfig()

    /** Layout of the shown text, set by the field's onTextLayout. */
    val textLayoutState: MutableState<TextLayoutResult?> = mutableStateOf(null)
    val textLayoutResult: MutableState<TextLayoutResult?> get() = textLayoutState

    @JvmField
    val pressedState: MutableState<Boolean> = mutableStateOf(false)

    val visualTransformationState: State<VisualTransformation> =
        mutableStateOf(RichTextVisualTransformation(this))

    /** Bumped to have the shown text built and laid out again. */
    private var layoutVersion by mutableStateOf(0)

    /** Last press position relative to the text, packed as an Offset. */
    private var pressPosition: Long = 0L

    val text: String get() = value.text
    val selection: TextRange get() = value.selection

    fun text(): String = value.text

    fun textFieldValue(): TextFieldValue = value

    fun getTextFieldValue(): TextFieldValue = value

    fun setTextFieldValue(newValue: TextFieldValue) {
        onTextFieldValueChange(newValue)
    }

    /** Takes the edited value; spans past the new end of the text are cut back to it. */
    fun onTextFieldValueChange(newValue: TextFieldValue) {
        val length = newValue.text.length
        spans.removeAll { it.textRange.min >= length }
        spans.forEach { span ->
            if (span.textRange.max > length) span.textRange = TextRange(span.textRange.min, length)
        }
        value = newValue
    }

    /** Replaces the whole text (null as empty) and drops the spans; the cursor goes to the end. */
    fun setText(text: String?) {
        val newText = text.orEmpty()
        spans.clear()
        value = TextFieldValue(newText, TextRange(newText.length))
    }

    /** Puts text in place of the selection (at the cursor when nothing is selected). */
    fun updateText(text: String) {
        val current = value
        val start = current.selection.min
        val newText = current.text.replaceRange(start, current.selection.max, text)
        onTextFieldValueChange(TextFieldValue(newText, TextRange(start + text.length)))
    }

    /** The text with each span's style applied. */
    fun annotatedString(): AnnotatedString {
        layoutVersion
        val builder = AnnotatedString.Builder(value.text)
        spans.forEach { it.spanStyle.appendContent(builder, this) }
        return builder.toAnnotatedString()
    }

    fun currentLayout(): TextFieldValue = value

    /** Sets the value and has the text laid out again even when the value is unchanged. */
    fun relayout(newValue: TextFieldValue) {
        value = newValue
        layoutVersion++
    }

    /** Records where a press landed (offset packed as an Offset). */
    fun onPress(offset: Long, event: Any?) {
        pressPosition = offset
    }

    /** Moves the cursor to the character under the press, once the text has a layout. */
    suspend fun handlePress(offset: Long) {
        val layout = textLayoutState.value ?: return
        val position = Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt()))
        val index = layout.getOffsetForPosition(position).coerceIn(0, value.text.length)
        value = value.copy(selection = TextRange(index))
    }

    companion object {
        /** Saves text and selection as [text, start, end]; restoring builds a new state from them. */
        @Suppress("UNCHECKED_CAST")
        val saver: Saver<ComposeHelper, Any> = Saver(
            save = { state -> FunctionDispatcher(2).invoke(this, state) as List<String> },
            restore = { saved -> MappingLambda(22).invoke(saved) as ComposeHelper },
        )
    }
}

/** compose-rich-editor's name for the same state. */
typealias RichTextState = ComposeHelper
