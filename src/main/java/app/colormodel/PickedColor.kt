package app.colormodel

import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar

/** The colour a seek bar picks: andColorPicker's integer HSL colour. */
typealias PickedColor = IntegerHSLColor

/** Turns the seek bar's listener notifications on or off. */
fun ColorSeekBar.setNotifyListeners(notify: Boolean) {
    notifyListeners = notify
}

/** Moves the seek bar to the given colour. */
fun ColorSeekBar.setPickedColor(color: PickedColor) {
    pickedColor = color
}
