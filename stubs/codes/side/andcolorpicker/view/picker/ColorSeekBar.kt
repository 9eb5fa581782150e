// Stand-in for andColorPicker (codes.side:andcolorpicker): the colour seek bar base. Its progress edits
// one component of the picked colour, its track shows that component's range, and listeners hear of
// changes while dragging and when the pick is done.
package codes.side.andcolorpicker.view.picker

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import codes.side.andcolorpicker.model.Color
import codes.side.andcolorpicker.model.IntegerHSLColor

abstract class ColorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle,
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    interface OnColorPickListener {
        fun onColorChanged(picker: ColorSeekBar?, color: Color?, value: Int)
        fun onColorPicking(picker: ColorSeekBar?, color: Color?, value: Int, fromUser: Boolean)
        fun onColorPicked(picker: ColorSeekBar?, color: Color?, value: Int, fromUser: Boolean)
    }

    private val listeners = LinkedHashSet<OnColorPickListener>()
    var notifyListeners: Boolean = true

    /** Set while the bar itself changes its range (max, min), so that the change is its own. */
    @JvmField
    var maxUpdating: Boolean = false
    @JvmField
    var minUpdating: Boolean = false

    /** The colour being picked; setting it moves the thumb to the colour's component. */
    var pickedColor: IntegerHSLColor = IntegerHSLColor()
        set(value) {
            field.copyValuesFrom(value)
            progress = componentOf(field)
            refreshTrack()
            if (notifyListeners) listeners.forEach { it.onColorChanged(this, field, progress) }
        }

    protected abstract fun componentOf(color: IntegerHSLColor): Int
    protected abstract fun applyComponent(color: IntegerHSLColor, value: Int)
    protected abstract fun trackColors(color: IntegerHSLColor): IntArray

    init {
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                @Suppress("SENSELESS_COMPARISON")
                if (pickedColor == null) return
                applyComponent(pickedColor, value)
                if (notifyListeners) listeners.forEach { it.onColorPicking(this@ColorSeekBar, pickedColor, value, fromUser) }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                refreshTrack()
                if (notifyListeners) listeners.forEach { it.onColorPicked(this@ColorSeekBar, pickedColor, progress, true) }
            }
        })
    }

    fun addListener(listener: OnColorPickListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnColorPickListener) {
        listeners.remove(listener)
    }

    protected fun refreshTrack() {
        val track = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, trackColors(pickedColor))
        track.cornerRadius = 8 * resources.displayMetrics.density
        progressDrawable = track
    }
}
