/*
 * A full-screen dialog fragment that renders the mood calendar as Compose content. It passes that
 * content a view model scoped to this fragment and the dispatcher the caller must set before
 * showing it. The window background is made transparent, and on each resume the window is
 * stretched to fill the screen and centred, replacing the default dialog size.
 */
package com.seldevex.app.mood.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.mood.ui2.MoodCalendarScreen
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import app.ui.actions.LambdaDispatcher
import android.view.WindowManager

class SelectCalendarWithMarkPopup : DialogFragment() {
    var contentConfig: LambdaDispatcher? = null

    /**
     * viewModels() ties the model to this fragment. It therefore survives a configuration change
     * together with the fragment and is cleared once the dialog is removed.
     */
    val viewModel: MoodCalendarViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller's config is not saved with the dialog: one the system recreates (after a turn of the screen or a
        // restore of the process) has none, so it closes instead of showing a calendar whose pick goes nowhere.
        if (contentConfig == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A transparent window background keeps the default dialog frame from showing behind the
        // composed calendar.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view leaves the window, so nothing keeps
            // running after the dialog closes.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                app.theme.AppTheme.MaterialThemeContent(false) { MoodCalendarScreen.MoodCalendarContent(viewModel, contentConfig!!) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is redone on every resume, so the window is full-size and centred each time the
        // dialog returns to the front.
        dialog!!.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
