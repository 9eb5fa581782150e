// Stand-in for andColorPicker (codes.side:andcolorpicker): the hue picker (0..360) of an HSL colour.
package codes.side.andcolorpicker.hsl

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar

class HSLColorPickerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle,
) : ColorSeekBar(context, attrs, defStyleAttr) {
    init {
        max = 360
        refreshTrack()
    }

    override fun componentOf(color: IntegerHSLColor): Int = color.intH

    override fun applyComponent(color: IntegerHSLColor, value: Int) {
        color.intH = value
    }

    override fun trackColors(color: IntegerHSLColor): IntArray =
        IntArray(7) { ColorUtils.HSLToColor(floatArrayOf(it * 60f, color.floatS, color.floatL)) }

    companion object {
        /** Hue, saturation and lightness (0..1) of the grey shown when saturation is 0. */
        @JvmField
        val ZERO_SATURATION_COLOR_HSL = floatArrayOf(0f, 0f, 0.5f)
    }
}
