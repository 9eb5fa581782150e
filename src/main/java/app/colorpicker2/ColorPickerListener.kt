package app.colorpicker2

import app.colormodel.PickedColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar

/** Hears a colour seek bar's colour while it changes, while it is dragged and once it is picked. */
interface ColorPickerListener {
    fun onColorChanged(picker: ColorSeekBar, color: PickedColor, cmyk: Int)
    fun onColorDragged(picker: ColorSeekBar, color: PickedColor, cmyk: Int, byUser: Boolean)
    fun onColorPicked(picker: ColorSeekBar, color: PickedColor, cmyk: Int, byUser: Boolean)
}
