/*
 * Compose measure policy that measures children through a ConstraintLayout Measurer against a
 * fixed constraint set, sizes the layout to the measured result, and hands placement to a
 * ConstraintPlacementBlock built from the same measurer and measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package com.seldevex.app.mood.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import app.mood.ui2.ConstraintPlacementBlock

class DataItemWidgetMeasurePolicy(
    val headerState: MutableState<Any>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val footerState: MutableState<Any>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // State reads so that changes to them trigger a remeasure.
        headerState.value
        // Measuring has to finish before layout is called, because the reported width and height
        // come from this result and the placement block is built on this measurer.
        val measureResult = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables, 257
        )
        footerState.value
        return layout(
            measureResult.width, measureResult.height, placementBlock = ConstraintPlacementBlock(
                measurer, measurables
            )
        )
    }
}
