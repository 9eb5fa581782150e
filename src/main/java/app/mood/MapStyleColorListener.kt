package app.mood

import codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar
import codes.side.andcolorpicker.view.picker.ColorSeekBar
import com.seldevex.app.mood.dialog.MoodSettingMapStyleDialog
import com.seldevex.datasource.AppPreferences

class MapStyleColorListener(val c: MoodSettingMapStyleDialog) : z.b {
    override fun b(picker: ColorSeekBar?, color: w.a_2?, value: Int) = Unit

    override fun c(
        picker: ColorSeekBar?,
        color: w.a_2?,
        value: Int,
        fromUser: Boolean
    ) = Unit

    /**
     * Only d reacts; each change updates the style model, saves it under map_style_new and passes
     * it to mapStateHolder.
     */
    override fun d(
        picker: ColorSeekBar?,
        color: w.a_2?,
        value: Int,
        fromUser: Boolean
    ) {
        // color must be a w.f; any other type throws here.
        color as w.f
        picker.also {
            if (it is HSLColorPickerSeekBar) {
                c.styleModel.trackColorProgress = value
            }
            // The alpha bar stores its own progress rather than the value passed in.
            if (it is HSLAlphaColorPickerSeekBar) {
                c.styleModel.trackAColorProgress = it.progress
            }
            c.styleModel.trackColor = r.b.a(color.b_3).b(color)
            AppPreferences.putObject("map_style_new", c.styleModel)
            c.mapStateHolder?.invoke(c.styleModel)
        }
    }
}
