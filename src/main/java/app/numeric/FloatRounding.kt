package app.numeric

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds scale values so that nearly equal floats compare equal. */
object FloatRounding {
    /** [value] rounded half-up to two decimals. */
    @JvmStatic
    fun round(value: Float): Float =
        BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
}
