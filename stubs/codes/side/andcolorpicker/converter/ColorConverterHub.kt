// Stand-in for andColorPicker (codes.side:andcolorpicker): turns a colour model into an ARGB colour int.
package codes.side.andcolorpicker.converter

import androidx.core.graphics.ColorUtils
import codes.side.andcolorpicker.model.Color
import codes.side.andcolorpicker.model.ColorKey
import codes.side.andcolorpicker.model.IntegerHSLColor

interface ColorConverter {
    fun convertToColorInt(color: Color): Int
}

object ColorConverterHub {
    private val hsl = object : ColorConverter {
        override fun convertToColorInt(color: Color): Int {
            val c = color as IntegerHSLColor
            val rgb = ColorUtils.HSLToColor(floatArrayOf(c.floatH, c.floatS, c.floatL))
            return ColorUtils.setAlphaComponent(rgb, c.intA.coerceIn(0, 255))
        }
    }

    /**
     * Only the HSL key gets a converter in this stub; any other key throws, whereas the library
     * also converts its RGB, CMYK and LAB colours.
     */
    @JvmStatic
    fun getConverterByKey(key: ColorKey): ColorConverter = when (key) {
        ColorKey.HSL -> hsl
        else -> throw IllegalArgumentException("No converter for $key")
    }
}
