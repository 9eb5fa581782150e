/*
 * Function0 factories that each allocate a new scratch object whose kind is picked by _phase; the
 * companion holds one shared factory for each phase from 0 to 5.
 */
package app.pool

import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar

/** Creates a fresh scratch object of the kind selected by [_phase]. */
class ScratchFactory(val _phase: Int) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Phases 1 and 2 both yield a new IntegerHSLColor; any other value clones the zero-saturation
     * constant, so each caller gets its own copy.
     */
    override fun invoke(): Any? = when (_phase) {
        0 -> FloatArray(3)
        1 -> IntegerHSLColor()
        2 -> IntegerHSLColor()
        3 -> IntArray(3)
        4 -> IntArray(2)
        else -> HSLColorPickerSeekBar.ZERO_SATURATION_COLOR_HSL.clone()
    }

    companion object {
        @JvmField
        val floatTriple = ScratchFactory(0)

        @JvmField
        val poolA = ScratchFactory(1)

        @JvmField
        val poolB = ScratchFactory(2)

        @JvmField
        val intTriple = ScratchFactory(3)

        @JvmField
        val intPair = ScratchFactory(4)

        @JvmField
        val hslDefaults = ScratchFactory(5)
    }
}
