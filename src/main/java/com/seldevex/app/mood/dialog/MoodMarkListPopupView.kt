/*
 * A bottom-centered popup, tied to an activity, that renders a Compose mark list inside a
 * container built by hand. init creates a ComposeView showing MoodMarkList for markList. It wraps
 * that view in a rounded, clipped FrameLayout that carries the activity's lifecycle, saved-state
 * and view-model owners. It then applies gravity, background, a flag, a height cap and
 * navigation-bar overlay. Show and dismiss slide vertically across the parent's full height.
 */
package com.seldevex.app.mood.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.sollania.app.components.ComposePopupWindowWithActivity
import com.blankj.utilcode.util.ScreenUtils
import app.mood.ui2.MoodMarkList
import app.ui.dispatch.RoundedOutlineProvider

@StabilityInferred(parameters = 0)
class MoodMarkListPopupView(fragment: AppCompatActivity, data: List<Any>, offsetYPx: Int) : ComposePopupWindowWithActivity(fragment) {
    /**
     * Declared above init, so it is assigned before init sets up the content that reads it.
     */
    val markList: List<Any> = data

    init {
        val composeView = ComposeView(context).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed. That
            // owner is the activity set on the container below.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                composeContent()
            }
        }

        // The popup's views do not sit under the activity's content, so ComposeView cannot find
        // its owners by walking up its parents. Setting them on this container gives the
        // composition a lifecycle, a saved-state registry and a view-model store.
        val container = FrameLayout(fragment).apply {
            id = android.R.id.content
            setViewTreeLifecycleOwner(fragment)
            setViewTreeSavedStateRegistryOwner(fragment)
            setViewTreeViewModelStoreOwner(
                fragment
            )

            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            clipToOutline = true

            outlineProvider = RoundedOutlineProvider(1)
            addView(composeView)
        }
        setContentView(container)
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // Int.MAX_VALUE keeps the default background. Any other value of offsetYPx is used as the
        // background color.
        if (offsetYPx != Int.MAX_VALUE) {
            setBackgroundColor(offsetYPx)
        }
        setFlag(33554432, true)

        // Caps the height at 70 percent of the screen, for example 1400 px on a screen 2000 px
        // tall.
        val maxHeight = (ScreenUtils.getScreenHeight() * 0.7f).toInt()
        setMaxHeight(maxHeight)

        setOverlayNavigationBar(true)
        setOverlayNavigationBarMode(536870912)
    }

    override fun onCreateDismissAnimation(): Animation {
        val mShowAnim = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f
        )
        mShowAnim.interpolator = DecelerateInterpolator()
        mShowAnim.duration = 350
        return mShowAnim
    }

    override fun onCreateShowAnimation(): Animation {
        val mDismissAnim = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f
        )
        mDismissAnim.interpolator = DecelerateInterpolator()
        mDismissAnim.duration = 350
        return mDismissAnim
    }

    @Composable
    fun composeContent() {
        MoodMarkList(markList)
    }

}
