package app.pool

import app.scratch.Recycler
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar

/** Creates a fresh scratch object of the kind selected by [_phase]. */
class ScratchFactory(val _phase: Int) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Phases 1 and 2 each build a new Recycler on every call. Any phase outside 0–4 falls through
     * to the last branch.
     */
    override fun invoke(): Any? = when (_phase) {
        0 -> FloatArray(3)
        1 -> Recycler()
        2 -> Recycler()
        3 -> IntArray(3)
        4 -> IntArray(2)
        else -> HSLColorPickerSeekBar.w_3.clone()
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
