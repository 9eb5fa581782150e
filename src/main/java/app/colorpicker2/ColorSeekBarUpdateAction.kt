/*
 * A no-argument callback that, when invoked, writes the stored value to the bar's max when kind is
 * 0, and otherwise to its min.
 */
package app.colorpicker2

import codes.side.andcolorpicker.view.picker.ColorSeekBar
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// 依据 kind 调用 ColorSeekBar.a 或 ColorSeekBar.b
class ColorSeekBarUpdateAction(
    private val bar: ColorSeekBar, private val value: Int, private val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (kind == 0) bar.max = value else bar.min = value
    }
}
