/*
 * Four-argument function object whose behaviour depends on kind. Kind 0 acts as a navigation
 * destination body: it reads the "time" long from the back-stack entry and composes
 * DiaryNoteEntryContent with it. Any other kind takes four strings, copies them into a
 * UINoteHeader and asks the holder's adapter to redraw that holder's row. Both branches return
 * Unit.
 */
package app.mood.ui2

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.mood.callbacks.DispatchingLambda
import app.ui.actions.ActionHandler
import com.seldevex.app.galvedex.adapter.NoteHeaderCellView
import com.seldevex.app.galvedex.vm.UINoteHeader

class ScreenRouteLambda(
    private val kind: Int,
    private val active: Any,
    private val activeMatches: Any,
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        when (kind) {
            0 -> {
                val backStackEntry = second as NavBackStackEntry
                val composer = third as Composer
                // If the entry has no arguments bundle, nothing is composed. A missing "time" key
                // reads as 0.
                backStackEntry.arguments?.let { args ->
                    val time = args.getLong("time")
                    // The editor's composable body, called in the compiled form this lambda has.
                    (DiaryNoteEntryContent(time, active as ActionHandler, activeMatches as DispatchingLambda) as Any
                        as (Any?, Any?, Any?, Any?) -> Any?).invoke(first, backStackEntry, composer, 0)
                }
                return Unit
            }

            else -> {
                val day = first as String
                val addressCount = second as String
                val people = third as String
                val budget = fourth as String
                val item = active as UINoteHeader
                // The argument order differs from the field order. The first argument is the day
                // count, the second the viewpoint, the third people and the fourth budget.
                item.budget = budget
                item.people = people
                item.totalDay = day
                item.viewpoint = addressCount
                val holder = activeMatches as NoteHeaderCellView
                // The header object is changed in place, so this call only asks the adapter to
                // rebind the holder's current row.
                holder.adapter.notifyItemChanged(holder.absoluteAdapterPosition)
                return Unit
            }
        }
    }
}
