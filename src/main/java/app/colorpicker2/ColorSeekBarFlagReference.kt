/*
 * Exposes one boolean flag of a ColorSeekBar as a mutable property reference: kind 0 reads and
 * writes maxUpdating, and any other kind uses minUpdating.
 */
package app.colorpicker2

import codes.side.andcolorpicker.view.picker.ColorSeekBar
import kotlin.jvm.internal.MutablePropertyReference0Impl

// ColorSeekBar 内部 boolean 标志的可变属性引用，kind 为 0 时指向 d，否则指向 c
class ColorSeekBarFlagReference(
    flag: Int, private val kind: Int, owner: Class<*>, bar: Any?,
    field: String, sig: String,
) : MutablePropertyReference0Impl(bar, owner, field, sig, flag) {
    override fun get(): Any = if (kind == 0) (receiver as ColorSeekBar).maxUpdating else (receiver as ColorSeekBar).minUpdating
    override fun set(value: Any?) {
        // The value must be a non-null Boolean, and the receiver must be a ColorSeekBar; otherwise
        // the cast throws.
        if (kind == 0) (receiver as ColorSeekBar).maxUpdating = value as Boolean
        else (receiver as ColorSeekBar).minUpdating = value as Boolean
    }
}
