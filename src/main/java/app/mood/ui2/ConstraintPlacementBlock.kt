/*
 * Packages a Measurer and its measurables as a placement block. Invoking it in a placement scope
 * runs the measurer's performLayout on them, and the file-wide suppressions allow reaching hidden
 * library members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.mood.ui2

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.layout.Measurable
import kotlin.Unit

class ConstraintPlacementBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}
