/*
 * Saves the track colour picked on the style dialog's seek bars. Only onColorPicked acts; the
 * other two callbacks leave the model untouched. It records the firing bar's progress, converts
 * the colour to an int, persists the whole style model as map_style_new and hands it to
 * mapStateHolder.
 */
package app.mood

import codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar
import codes.side.andcolorpicker.view.picker.ColorSeekBar
import codes.side.andcolorpicker.converter.ColorConverterHub
import codes.side.andcolorpicker.model.Color
import codes.side.andcolorpicker.model.IntegerHSLColor
import com.seldevex.app.mood.dialog.MoodSettingMapStyleDialog
import com.seldevex.datasource.AppPreferences

class MapStyleColorListener(val c: MoodSettingMapStyleDialog) : ColorSeekBar.OnColorPickListener {
    override fun onColorChanged(picker: ColorSeekBar?, color: Color?, value: Int) = Unit

    override fun onColorPicking(
        picker: ColorSeekBar?,
        color: Color?,
        value: Int,
        fromUser: Boolean
    ) = Unit

    override fun onColorPicked(
        picker: ColorSeekBar?,
        color: Color?,
        value: Int,
        fromUser: Boolean
    ) {
        // color must be an IntegerHSLColor; any other type throws here.
        color as IntegerHSLColor
        picker.also {
            if (it is HSLColorPickerSeekBar) {
                // The hue bar stores the value argument while the alpha bar stores its own
                // progress, and MapStyleSetup restores each bar from these fields.
                c.styleModel.trackColorProgress = value
            }
            if (it is HSLAlphaColorPickerSeekBar) {
                c.styleModel.trackAColorProgress = it.progress
            }
            // The converter is chosen by the colour's own key, so the int comes from the same
            // colour model the picker used.
            c.styleModel.trackColor = ColorConverterHub.getConverterByKey(color.colorKey).convertToColorInt(color)
            AppPreferences.putObject("map_style_new", c.styleModel)
            c.mapStateHolder?.invoke(c.styleModel)
        }
    }
}
