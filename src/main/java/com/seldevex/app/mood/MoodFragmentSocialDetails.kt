/*
 * Shows a Compose details screen for the notes tied to one timestamp, read from the fragment's
 * "time" argument with the current time as the fallback. That timestamp goes into
 * NoteDetailsViewModel, which is built by a custom factory and scoped to the fragment, and into a
 * FootMarkViewModel resolved inside composition. The screen receives the timestamp and both
 * models. Once the view exists, each "CreateOrUpdateNoteEvent" posted on the event bus makes the
 * details model refresh.
 */
package com.seldevex.app.mood

import com.jeremyliao.liveeventbus.LiveEventBus
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import fragmentargs.argument as navArgs
import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.app.mood.vm.NoteDetailsViewModel
import com.seldevex.datasource.AppPreferences as AppSettings
import com.sollania.app.components.base.AppBaseFragment
import app.mood.ui2.MoodMapContent.NoteDetailsScreen

class MoodFragmentSocialDetails : AppBaseFragment() {
    /**
     * The fallback value is taken once, when the delegate is created with the fragment instance,
     * not each time the property is read.
     */
    private val time by navArgs("time", System.currentTimeMillis())
    /**
     * A factory is needed because the view model takes the timestamp in its constructor; the
     * initializer runs only on first creation, so a retained instance keeps its original time.
     */
    private val viewModel by viewModels<NoteDetailsViewModel>(factoryProducer = {
        viewModelFactory {
            initializer { NoteDetailsViewModel(time) }
        }
    })

    @Composable
    override fun ContainerView() {
        // FootMarkViewModel is looked up from the composition's ViewModelStoreOwner, and its
        // factory is used only if no instance exists yet.
        NoteDetailsScreen(time, viewModel, androidx.lifecycle.viewmodel.compose.viewModel<FootMarkViewModel>(factory = FootMarkViewModel.factory(time)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(requireActivity())
        // Light mode, which gives dark status bar icons, is turned on only when the app is not in
        // dark mode.
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(requireActivity(), !AppSettings.isDarkMode())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reload the notes whenever a note was created or edited elsewhere
        LiveEventBus.get<Any>("CreateOrUpdateNoteEvent")
            .observe(viewLifecycleOwner) {
                viewModel.refresh()
            }
    }
}
