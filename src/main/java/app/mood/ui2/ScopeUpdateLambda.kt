/*
 * Packs one of two composable calls, with its arguments, into one composable that takes no
 * arguments so it can be invoked again later. Each constructor records a kind tag and stores its
 * arguments in shared untyped fields, and invoke switches on that tag and casts the fields back to
 * their types. Kind 0 calls NoteDetailsScreen with the value and both view models. Any other kind
 * calls ImageGridBlock with a modifier, the value and the day content. The suppressions let the
 * file refer to the runtime's ComposableLambda type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mood.ui2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import com.kizitonwose.calendar.core.CalendarDay
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.calendar.CalendarComposables.calendar as ImageGridBlock
import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.app.mood.vm.NoteDetailsViewModel
import app.mood.ui2.MoodMapContent.NoteDetailsScreen

/**
 * Re-runs a composable with its captured arguments when its recompose scope is invalidated.
 */
class ScopeUpdateLambda : @Composable () -> Unit {
    /**
     * The constructors set this to 0 for the note-details form and 1 for the grid form.
     */
    val kind: Int
    val value: Long
    val first: Any
    val second: Any
    val changed: Int

    constructor(value: Long, viewModel: NoteDetailsViewModel, footMarkViewModel: FootMarkViewModel, changed: Int) {
        kind = 0
        this.value = value
        this.first = viewModel
        this.second = footMarkViewModel
        this.changed = changed
    }

    constructor(modifier: Modifier, value: Long, dayContent: ComposableLambda, changed: Int) {
        kind = 1
        this.first = modifier
        this.value = value
        this.second = dayContent
        this.changed = changed
    }

    /**
     * Compose supplies the recomposition flags; the captured changed value is not passed on.
     */
    @Composable override fun invoke() {
        when (kind) {
            0 -> {
                NoteDetailsScreen(
                    value,
                    first as NoteDetailsViewModel,
                    second as FootMarkViewModel,
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                ImageGridBlock(
                    first as Modifier,
                    value,
                    second as @Composable BoxScope.(CalendarDay) -> Unit,
                )
            }
        }
    }
}
