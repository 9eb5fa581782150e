/*
 * Shows Jetpack Compose content in a BasePopupWindow tied to a fragment. The constructor wraps a
 * ComposeView running renderContent in a full-size FrameLayout that names the fragment as its
 * view-tree owners, and installs it as the popup's content.
 */
package com.sollania.app.components

import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import razerdp.basepopup.BasePopupWindow

abstract class ComposePopupWindow(fragment: Fragment) : BasePopupWindow(fragment) {
    init {
        val composeView = ComposeView(this.context)
        // The composition is disposed when the popup's view leaves its window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        composeView.setContent {
            renderContent()
        }

        val context = fragment.requireContext()
        val parent = FrameLayout(context).apply {
            id = android.R.id.content
            // The popup's window is outside the fragment's view tree, so Compose finds lifecycle,
            // saved-state and ViewModel owners only through these.
            setViewTreeLifecycleOwner(fragment)
            setViewTreeSavedStateRegistryOwner(fragment)
            setViewTreeViewModelStoreOwner(fragment)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )

            clipToOutline = true
            outlineProvider = createOutlineProvider()

            addView(composeView)
        }
        this.setContentView(parent)
    }

    @Composable
    abstract fun renderContent()

    /**
     * Called from the constructor before subclass fields are initialized, so overrides must not
     * read them.
     */
    open fun createOutlineProvider(): ViewOutlineProvider? = null
}
