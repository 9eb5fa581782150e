package com.sollania.app.components.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

abstract class AppBaseFragment : Fragment() {
    /** The screen's content; by default [ContainerView]. */
    @Composable
    open fun renderContent() {
        ContainerView()
    }

    /** The screen's content, for subclasses that supply it here; by default [TwoDContent]. */
    @Composable
    open fun ContainerView() {
        TwoDContent()
    }

    /** The screen's content, for subclasses that supply it here. */
    @Composable
    open fun TwoDContent() {
    }

    /**
     * Final so subclasses supply UI only through renderContent; the fragment's whole view is this
     * ComposeView.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                renderContent()
            }
        }
    }
}
