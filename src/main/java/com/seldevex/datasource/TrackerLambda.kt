/*
 * Serves IndoorStepTracker as its lazy initializer and callback, chosen by kind: 0 builds the step
 * listener that writes stepCount, and any other value clears busy.
 */
package com.seldevex.datasource

import sensor.StepSensorListener

class TrackerLambda(
    private val kind: Int,
    private val tracker: IndoorStepTracker
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val this_ = this.tracker
                return StepSensorListener { steps -> this_.stepCount = steps }
            }
            else -> {
                val this_ = this.tracker
                this_.busy.set(false)
                return Unit
            }
        }
    }
}
