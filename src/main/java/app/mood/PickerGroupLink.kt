package app.mood

import app.colorpicker.ColorPickerBroadcaster
import codes.side.andcolorpicker.model.Color
import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar

/**
 * Joins a colour seek bar to the map style dialog's picker group ([ColorPickerBroadcaster]): a colour
 * changed, dragged or picked on one bar moves the group's other bars to the same colour.
 */
class PickerGroupLink(private val group: ColorPickerBroadcaster) : ColorSeekBar.OnColorPickListener {
    override fun onColorChanged(picker: ColorSeekBar?, color: Color?, value: Int) = sync(picker, color)

    override fun onColorPicking(picker: ColorSeekBar?, color: Color?, value: Int, fromUser: Boolean) =
        sync(picker, color)

    override fun onColorPicked(picker: ColorSeekBar?, color: Color?, value: Int, fromUser: Boolean) =
        sync(picker, color)

    private fun sync(picker: ColorSeekBar?, color: Color?) {
        if (picker != null && color is IntegerHSLColor) group.updateOtherPickers(picker, color)
    }
}
