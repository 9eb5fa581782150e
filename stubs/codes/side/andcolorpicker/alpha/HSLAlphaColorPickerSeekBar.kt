// Stand-in for andColorPicker (codes.side:andcolorpicker): the alpha picker (0..255) of an HSL colour.
package codes.side.andcolorpicker.alpha

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar

class HSLAlphaColorPickerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle,
) : ColorSeekBar(context, attrs, defStyleAttr) {
    init {
        max = 255
        refreshTrack()
    }

    override fun componentOf(color: IntegerHSLColor): Int = color.intA

    override fun applyComponent(color: IntegerHSLColor, value: Int) {
        color.intA = value
    }

    override fun trackColors(color: IntegerHSLColor): IntArray {
        val rgb = ColorUtils.HSLToColor(floatArrayOf(color.floatH, color.floatS, color.floatL))
        return intArrayOf(ColorUtils.setAlphaComponent(rgb, 0), ColorUtils.setAlphaComponent(rgb, 255))
    }
}
