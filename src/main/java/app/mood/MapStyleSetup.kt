/*
 * Fills the map style dialog from the saved style and wires its controls. It suspends to load
 * AppPreferences.mapStyle on the IO dispatcher, so styleModel is set before any view or listener
 * reads it. It then marks the current style, binds the map text switch, shows the track colour
 * bars only when the showTrackLine argument is true, and links both bars into the shared lazyStore
 * picker group.
 */
package app.mood

import com.seldevex.app.mood.dialog.MoodSettingMapStyleDialog
import com.seldevex.datasource.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.outline.setVisibleWithAnimation

suspend fun MapStyleSetup(c: MoodSettingMapStyleDialog) {
    c.styleModel = withContext(Dispatchers.IO) { AppPreferences.mapStyle }
    if (c.styleModel.dataName == "dark_style.data") {
        c.binding.ivDarkStyle.setImageResource(2131231164)
    }
    // An empty dataName marks the default style, so the default thumbnail is selected only then.
    c.binding.ivDefaultStyle.isSelected = c.styleModel.dataName.isEmpty()
    c.binding.ivDarkStyle.setOnClickListener(
        StyleClickListener(c = c, type = 0)
    )
    c.binding.ivDefaultStyle.setOnClickListener(
        StyleClickListener(c = c, type = 1)
    )
    //Map Text
    c.styleModel.showMapText.also {
        c.binding.switchMapText.isChecked = it
        c.binding.switchMapText.setOnCheckedChangeListener(
            CheckedChangeHandler(c = c, type = 0)
        )
    }

    //Track Line Color
    val flag = c.arguments?.getBoolean("showTrackLine") ?: false
    c.binding.run {
        trackLineToggle.setVisibleWithAnimation(flag)
        trackLineToggle.isSelected = flag
        alphaSeekBar.setVisibleWithAnimation(trackLineToggle.isSelected)
        hslSeekBar.setVisibleWithAnimation(trackLineToggle.isSelected)
        // Progress is restored before MapStyleColorListener is added below, so these assignments
        // cannot re-save the model.
        hslSeekBar.progress = c.styleModel.trackColorProgress
        alphaSeekBar.progress = c.styleModel.trackAColorProgress
        hslSeekBar.apply {
            listOf(
                alphaSeekBar, this
            ).forEach { colorSeekBar ->
                c.lazyStore.value.also {
                    // Each bar is added to the same group's pickers and passed to
                    // updateOtherPickers with its current colour.
                    colorSeekBar.addListener(PickerGroupLink(it))
                    it.pickers.add(colorSeekBar)
                    it.updateOtherPickers(colorSeekBar, colorSeekBar.pickedColor)
                }
            }

            listOf(alphaSeekBar, this).forEach { bar -> bar.addListener(
                MapStyleColorListener(
                    c = c
                )
            ) }
        }
    }
}

/** [MapStyleSetup] as the block that MapAssetUtils launches in the dialog's view lifecycle. */
fun MapStyleSetupBlock(c: MoodSettingMapStyleDialog): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { MapStyleSetup(c) }
