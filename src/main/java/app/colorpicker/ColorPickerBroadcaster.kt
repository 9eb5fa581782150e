package app.colorpicker

import app.colorpicker2.ColorPickerListener
import app.colormodel.PickedColor
import app.colormodel.setNotifyListeners
import app.colormodel.setPickedColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar
import java.util.HashSet
import java.util.LinkedHashSet

class ColorPickerBroadcaster : ColorPickerListener, Iterable<ColorSeekBar> {

  /**
   * Insertion-ordered, so pickers are synced in the order they were added. Adding the same picker
   * twice has no effect.
   */
  val pickers = LinkedHashSet<ColorSeekBar>()
  /**
   * The order in which listeners are notified is unspecified.
   */
  val listeners = HashSet<ColorPickerListener>()

  override fun onColorChanged(picker: ColorSeekBar, color: PickedColor, cmyk: Int) {
    // Other pickers are synced before listeners hear of the change, so listeners see the pickers
    // already matching.
    updateOtherPickers(picker, color)
    //Notify all our registered listeners of the change
    listeners.forEach { it.onColorChanged(picker, color, cmyk) }
  }

  override fun onColorDragged(
      picker: ColorSeekBar,
      color: PickedColor,
      cmyk: Int,
      byUser: Boolean
  ) {
    updateOtherPickers(picker, color)
    //Notify all our registered listeners of the change
    listeners.forEach { it.onColorDragged(picker, color, cmyk, byUser) }
  }

  override fun onColorPicked(picker: ColorSeekBar, color: PickedColor, cmyk: Int, byUser: Boolean) {
    updateOtherPickers(picker, color)
    //Notify all our registered listeners of the change
    listeners.forEach { it.onColorPicked(picker, color, cmyk, byUser) }
  }

  /**
   * Notifications are turned off on every picker, including p, so setPickedColor does not echo
   * back into this broadcaster. p keeps its own color.
   */
  fun updateOtherPickers(p: ColorSeekBar, c: PickedColor) {
    //Silence the pickers while the others are synced to the picked color
    pickers.forEach { it.setNotifyListeners(false) }
    pickers.filter { it != p }.forEach { it.setPickedColor(c) }
    pickers.forEach { it.setNotifyListeners(true) }
  }

  /**
   * Iterates the live set, not a copy.
   */
  override fun iterator(): Iterator<ColorSeekBar> {
    return pickers.iterator()
  }
}
