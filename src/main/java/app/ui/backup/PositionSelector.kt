/*
 * When invoked, sets the shared selected position to 0 for variant 0 and to 1 for any other
 * variant.
 */
package app.ui.backup

import androidx.compose.runtime.MutableIntState

class PositionSelector(
    val selectedPosition: MutableIntState,
    val variant: Int
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> selectedPosition.intValue = 0
            else -> selectedPosition.intValue = 1
        }
    }
}
