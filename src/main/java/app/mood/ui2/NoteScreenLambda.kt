/*
 * Captures the arguments of one of two composables so they can be invoked later with no arguments.
 * The private constructor stores them in untyped slots, each public constructor fixes the kind and
 * the slot order, and invoke casts the slots back according to kind. Constructors and invoke must
 * agree on the slot layout, since a mismatch shows up only as a cast failure during composition.
 */
package app.mood.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mood.flow.DiaryNote
import com.seldevex.app.export.markdown.Images
import androidx.compose.foundation.lazy.LazyListState

// Restarts either the diary note list (kind 0) or an image item (kind 1)
class NoteScreenLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val state: Any?,
    private val editState: Any?,
    private val note: Any?,
    private val actions: Any?,
    private val onDelete: Function<*>
) : @Composable () -> Unit {

    /**
     * The list variant takes changedFlags last but stores it third; onDelete goes into the only
     * slot typed as Function.
     */
    constructor(
        state: LazyListState,
        onEditState: MutableState<*>,
        note: DiaryNote,
        modifier: Modifier,
        actions: MoodDiaryNoteEditScreenActions,
        onDelete: DiaryNoteActionHandler,
        changedFlags: Int
    ) : this(0, modifier, changedFlags, state, onEditState, note, actions, onDelete)

    /**
     * For kind 1 the slots are reused: state holds the images, editState the optional item state,
     * note the pick callback and actions the create callback.
     */
    constructor(
        modifier: Modifier,
        images: Images,
        itemState: (() -> Unit)?,
        onPick: () -> Unit,
        onNewCreate: () -> Unit,
        onDelete: () -> Unit,
        changedFlags: Int
    ) : this(1, modifier, changedFlags, images, itemState, onPick, onNewCreate, onDelete)

    /**
     * Compose supplies the flags; neither branch passes the stored flags on.
     */
    @Composable override fun invoke() {
        // Any kind other than 0 takes the image branch, where a null item state is replaced by an
        // empty lambda so ImageNoteContent always receives a callable.
        when (kind) {
            0 -> NoteList(
                state as LazyListState,
                editState as MutableState<Boolean>,
                note as DiaryNote,
                modifier,
                actions as MoodDiaryNoteEditScreenActions,
                onDelete as DiaryNoteActionHandler,
            )

            else -> ImageNoteContent(
                modifier,
                state as Images,
                (editState as (() -> Unit)?) ?: {},
                note as () -> Unit,
                actions as () -> Unit,
                onDelete as () -> Unit,
            )
        }
    }
}
