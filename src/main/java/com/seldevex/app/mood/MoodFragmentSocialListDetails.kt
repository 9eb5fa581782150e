/*
 * Hosts the Compose note-details screen for the moment given by the "time" argument. A
 * NoteDetailsViewModel is built by a factory keyed on that time, and a FootMarkViewModel is
 * obtained inside composition with a factory for the same time. Every "CreateOrUpdateNoteEvent" on
 * the event bus triggers a refresh, but only while the view exists.
 */
package com.seldevex.app.mood

import com.jeremyliao.liveeventbus.LiveEventBus

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.seldevex.app.mood.vm.NoteDetailsViewModel
import com.seldevex.datasource.AppPreferences
import com.sollania.app.components.base.AppBaseFragment
import fragmentargs.argument
import com.seldevex.app.mood.vm.FootMarkViewModel
import app.mood.ui2.MoodMapContent.NoteDetailsScreen
import com.blankj.utilcode.util.BarUtils as StatusBars

class MoodFragmentSocialListDetails : AppBaseFragment() {
    private val time by argument("time", System.currentTimeMillis())

    private val viewModel: NoteDetailsViewModel by viewModels(
        factoryProducer = { NoteDetailsViewModel.provideFactory(time) }
    )

    @Composable
    override fun ContainerView() {
        // The FootMarkViewModel is resolved during composition from the nearest
        // ViewModelStoreOwner, using the same time as the details model.
        NoteDetailsScreen(time, viewModel, androidx.lifecycle.viewmodel.compose.viewModel<FootMarkViewModel>(factory = FootMarkViewModel.factory(time)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBars.transparentStatusBar(requireActivity())
        // Dark status-bar icons in day mode, light icons in night mode.
        StatusBars.setStatusBarLightMode(
            requireActivity(),
            !AppPreferences.isNightMode()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so events stop arriving after the view is destroyed.
        LiveEventBus.get<Any>("CreateOrUpdateNoteEvent")
            .observe(viewLifecycleOwner) { viewModel.refresh() }
    }
}
