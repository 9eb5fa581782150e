/*
 * Stores the arguments for one of two composable cells and draws that cell when invoked. Kind 0
 * draws a MoodDiaryVo through NoteComponents.ColoredNoteCard, and any other kind draws an image
 * string through ClickableImageWithError. All fields are loosely typed and cast inside each
 * branch, so stored values that don't match the kind fail with a ClassCastException during
 * composition.
 */
package app.mood.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

import app.mood.flow.MoodDiaryVo
import app.ui.components.ClickableImageWithError

internal class ItemCellLambda(
    private val kind: Int,
    private val item: Any,
    private val modifier: Modifier,
    private val shape: Long,
    private val color: Any?,
    private val index: Any?,
    private val any: Any,
) {
    @Composable
    internal operator fun invoke(changed: Int) {
        when (kind) {
            0 -> {
                val entry = item as MoodDiaryVo
                // Despite its name, shape holds packed color bits, and toULong keeps those bits as
                // they are for the Color constructor.
                NoteComponents.ColoredNoteCard(
                    entry,
                    modifier,
                    androidx.compose.ui.graphics.Color(shape.toULong()),
                    color as DiaryItemAction,
                    index as DiaryItemAction,
                    any as app.ui.actions.LambdaDispatcher?,
                )
            }

            else -> {
                val image = item as String
                val action = any as () -> Unit
                // In this branch color carries the clip Shape and index carries the error
                // callback. Branch 0 uses both fields as DiaryItemAction values instead.
                ClickableImageWithError(
                    image,
                    modifier,
                    color as Shape,
                    androidx.compose.ui.graphics.Color(shape.toULong()),
                    index as (Throwable?) -> Unit,
                    action,
                )
            }
        }
    }
}
