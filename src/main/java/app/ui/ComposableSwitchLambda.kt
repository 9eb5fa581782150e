/*
 * Packs the arguments of five different composable calls into one object and replays the right one
 * on invoke. Each constructor decides which values land in first, second and number, and `invoke`
 * casts them back according to kind. The first constructor always fixes kind 4, while the other
 * two take kind from the caller. The kind passed must match the stored values, or the casts in
 * `invoke` throw a `ClassCastException`.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.devicepicker.ClickAction
import app.export.ui.ExportDialogCallback
import app.export.ui.ExportFormat
import app.export.ui.PreviewContent
import app.mood.flow.DiaryNote
import app.mood.ui.ReportComposables.ReportItemElement
import app.mood.ui2.DiaryNoteActionHandler
import app.mood.ui2.NoteCard as DiaryNoteItem
import app.mood.ui2.FootMarkContent
import app.mood.ui2.FootMarkToolButton

/** Restart lambda shared by several composables; [kind] selects the one that is called again. */
internal class ComposableSwitchLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    // an index passed to the callee, or the changed flags for kinds 0 and 2
    private val number: Int,
    private val flags: Int,
) {
    /**
     * The click action goes into first and the modifier into second, which is the order the else
     * branch reads them back in.
     */
    constructor(modifier: Modifier, number: Int, action: ClickAction, flags: Int) :
        this(4, action, modifier, number, flags)

    /**
     * second is typed as a function, so this form only fits kinds whose branch casts second to a
     * callback or handler type.
     */
    constructor(first: Any?, number: Int, second: Function1<*, *>, flags: Int, kind: Int) :
        this(kind, first, second, number, flags)

    constructor(text: String, number: Int, flags: Int, kind: Int, second: Any?) :
        this(kind, text, second, number, flags)

    @Composable
    operator fun invoke() =
        when (kind) {
            0 -> coloredText(first as String, second as Modifier)
            1 -> PreviewContent(first as ExportFormat, number, second as ExportDialogCallback)
            // Kind 2 casts second to `String`, so it has to be built through the text constructor
            // with a string as its last argument.
            2 -> ReportItemElement(first as String, second as String, number)
            3 -> DiaryNoteItem(first as DiaryNote, number, second as DiaryNoteActionHandler)
            else -> FootMarkToolButton(second as Modifier, number, first as ClickAction)
        }
}
