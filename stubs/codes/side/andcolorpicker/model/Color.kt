// Stand-in for andColorPicker (codes.side:andcolorpicker), which the registry does not serve: the colour
// models the pickers report (HSL with alpha, kept as integers).
package codes.side.andcolorpicker.model

enum class ColorKey { HSL, RGB, CMYK, LAB }

interface Color {
    val colorKey: ColorKey
    val alpha: Float
}

/** Hue 0..360, saturation and lightness 0..100, alpha 0..255. */
class IntegerHSLColor(
    var intH: Int = 0,
    var intS: Int = 100,
    var intL: Int = 50,
    var intA: Int = 255,
) : Color {
    override val colorKey: ColorKey get() = ColorKey.HSL
    override val alpha: Float get() = intA / 255f

    val floatH: Float get() = intH.toFloat()
    val floatS: Float get() = intS / 100f
    val floatL: Float get() = intL / 100f

    fun copyValuesFrom(other: IntegerHSLColor) {
        intH = other.intH; intS = other.intS; intL = other.intL; intA = other.intA
    }
}
