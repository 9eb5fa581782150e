/*
 * Placement block that lets the Measurer position the measured children inside the current
 * placement scope, using file-level suppression to reach library-internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.mood.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class PlacementAction(
    private val measurer: Measurer,
    private val layoutItems: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(get: Placeable.PlacementScope) {
        // performLayout is declared on Measurer as an extension of PlacementScope, so it is only
        // callable inside with(measurer).
        with(measurer) { get.performLayout(layoutItems) }
    }

}
