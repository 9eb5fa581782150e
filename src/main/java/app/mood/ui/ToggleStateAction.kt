/*
 * Click callback that flips a Boolean Compose state and flags the inline constraint set as dirty,
 * so ConstraintLayout rebuilds its constraints on the next pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.mood.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleStateAction(
    private val toggleState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when(kind){
            0->{
                toggleState.value = !toggleState.value
                // Without this flag the set could be treated as unchanged and the cached
                // constraints reused even though the toggled state alters them.
                constraintSet.knownDirty = true
            }
            else->{
                toggleState.value = !toggleState.value
                constraintSet.knownDirty = true
            }
        }

    }


}
