/*
 * Adapts a ConstraintLayout Measurer to a Compose MeasurePolicy. Measuring asks the measurer to
 * size all children against the inline constraint set, with a fixed flags value, and adopts the
 * size it returns. Placement is handed to ConstraintPlacementBlock with the same measurer and
 * children. The two state reads make Compose re-run this pass when those states change. The
 * suppressions allow use of library-internal constraint-layout types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package com.seldevex.app.mood

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import app.mood.ui2.ConstraintPlacementBlock

class ScreenBottomElementMeasurePolicy(
    private val valueState: androidx.compose.runtime.MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val extraState: androidx.compose.runtime.MutableState<*>
) :
    MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // Reading the state inside measure makes a change to it trigger remeasurement.
        valueState.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            flags
        )

        // The same read-tracking applies to extraState for this layout pass.
        extraState.value
        return layout(layoutSize.width, layoutSize.height, placementBlock = ConstraintPlacementBlock(measurer, measurables))
    }

    /**
     * Initialised at construction, so it is set before any measure call, and passed unchanged on
     * every pass.
     */
    private val flags: Int = 257
}
