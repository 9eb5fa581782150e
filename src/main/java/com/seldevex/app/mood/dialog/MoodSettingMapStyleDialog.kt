/*
 * A bottom-sheet dialog for map style settings that keeps its current choice in a style model and
 * inflates its layout binding for the view. It hands the rest of the setup to a block launched
 * against the fragment's lifecycle. When the view is destroyed it saves the model to preferences,
 * drops its three handler references and clears the colour picker broadcaster's listeners.
 */
package com.seldevex.app.mood.dialog

import app.location2.LambdaAdapter
import app.mood.MapStyleSetup
import app.mood.MapStyleSetupBlock
import app.mood.ui.MapStyleChangeHandler
import app.mood.ui.MapUpdateHandler
import app.colorpicker.ColorPickerBroadcaster
import app.map2.MapAssetUtils
import com.seldevex.app.mood.databinding.MoodSettingMapStyleLayoutBinding
import com.seldevex.app.mood.utils.MapStyleModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seldevex.android.base.views.BaseDialogBottomSheet
import com.seldevex.datasource.AppPreferences

class MoodSettingMapStyleDialog : BaseDialogBottomSheet() {

    lateinit var binding: MoodSettingMapStyleLayoutBinding

    var pickerState: LambdaAdapter? = null
    var mapStateHolder: MapStyleChangeHandler? = null
    var mapStyleHolder: MapUpdateHandler? = null

    /**
     * Whatever this holds when the view is destroyed is what gets saved, so anything that changes
     * the style must write it here before then.
     */
    var styleModel: MapStyleModel = MapStyleModel()

    /**
     * This is created on first access without synchronization. onDestroyView reads it, which
     * creates the broadcaster then if nothing used it earlier, just to clear its listener list.
     */
    val lazyStore = lazy(LazyThreadSafetyMode.NONE) {
        ColorPickerBroadcaster()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MoodSettingMapStyleLayoutBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is written under "map_style_new" on every view destruction, whether or not the
        // style was changed.
        AppPreferences.putParcelable("map_style_new", styleModel)
        pickerState = null
        mapStateHolder = null
        mapStyleHolder = null
        val store = lazyStore.value
        store.listeners.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MapAssetUtils.launchWithLifecycle(this, MapStyleSetupBlock(this))
    }


}
