/*
 * Maps a numeric action id to one fixed operation on a shared mutable state holder, and the class
 * can itself be passed as a no-argument click callback. The id is set at construction, so each
 * instance always performs the same operation. Most ids write a constant Boolean or export format,
 * and a few toggle, clear or read the held value.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.export.ui.ExportFormat

/** Handles click actions for various UI elements based on their ID. */
internal class ClickActionHandler(
    private val stateHolder: MutableState<Any?>,
    private val actionId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (actionId) {
            // Toggles the value, so the holder must contain a Boolean or the cast throws.
            0 -> stateHolder.value = !(stateHolder.value as Boolean)
            // Ids 1 and 16 read the held value and return it, while every other id writes and
            // returns Unit.
            1 -> return stateHolder.value as Offset
            2 -> stateHolder.value = ExportFormat.PDF
            3 -> stateHolder.value = ExportFormat.MARKDOWN
            4 -> stateHolder.value = false
            5 -> stateHolder.value = false
            6 -> stateHolder.value = false
            7 -> stateHolder.value = false
            8 -> stateHolder.value = true
            9 -> stateHolder.value = true
            10 -> stateHolder.value = true
            11 -> stateHolder.value = false
            12 -> stateHolder.value = true
            13 -> stateHolder.value = false
            14 -> stateHolder.value = true
            15 -> stateHolder.value = false
            16 -> return stateHolder.value as String
            // Writes only when the value is true, so a false holder is left untouched.
            17 -> if (stateHolder.value as Boolean) stateHolder.value = false
            18 -> stateHolder.value = !(stateHolder.value as Boolean)
            19 -> stateHolder.value = true
            20 -> stateHolder.value = !(stateHolder.value as Boolean)
            21 -> {
                // Keeps the pair's first element and resets its second, so ("a", true) becomes
                // ("a", false).
                val (key, _) = stateHolder.value as Pair<*, *>
                stateHolder.value = key to false
            }
            22 -> stateHolder.value = false
            23 -> stateHolder.value = true
            24 -> stateHolder.value = false
            else -> stateHolder.value = false
        }
        return Unit
    }
}
