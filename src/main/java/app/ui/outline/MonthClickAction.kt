package app.ui.outline

import app.mood.flow.FourTuple

/**
 * Tap on a month of the mood calendar: the month's tuple carries its time in [FourTuple.fourth];
 * months without one (zero or below) are skipped, so the callback only gets positive values
 * (was ActionRunner kind 11).
 */
class MonthClickAction(private val month: FourTuple<*, *, *, *>, private val onClick: (Long) -> Any?) : () -> Unit {
    override fun invoke() {
        val data = month.fourth as Long
        if (data > 0L) {
            onClick(data)
        }
    }
}
