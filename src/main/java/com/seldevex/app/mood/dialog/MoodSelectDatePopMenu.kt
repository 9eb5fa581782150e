/*
 * A Compose popup that lists dateList for picking and passes the Int from a pick to
 * dateSelectListener. init sets top gravity, a transparent background, a flag, a height cap and a
 * small upward offset. The show and dismiss animations read the current gravity to choose their
 * slide direction, and a rounded outline provider shapes the content.
 */
package com.seldevex.app.mood.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import razerdp.util.animation.AnimationHelper
import com.seldevex.android.base.SelectionHand
import com.sollania.app.components.ComposePopupWindow
import dimens.dpToPx
import com.blankj.utilcode.util.ScreenUtils
import razerdp.util.animation.TranslationConfig
import moodcompose.MoodSelectDateList
import app.ui.dispatch.RoundedOutlineProvider
import java.util.ArrayList

@StabilityInferred(parameters = 0)
class MoodSelectDatePopMenu(
    fragment: Fragment,
    private val selectionHand: SelectionHand<*>,
    val dateList: ArrayList<Any>,
    val dateSelectListener: ((Int) -> Unit)?
) : ComposePopupWindow(fragment) {
    init {
        setPopupGravity(Gravity.TOP)
        setBackgroundColor(Color.TRANSPARENT)
        setFlag(33554432, true)
        // Half the screen height minus 50 dp. For example, on a 2000 px screen where 50 dp is 150
        // px, this gives 850 px.
        setMaxHeight(
            (ScreenUtils.getScreenHeight() / 2) - dpToPx(50))
        // The negative value places the popup 3 dp higher than its gravity alone would.
        setOffsetY(-dpToPx(3))
    }

    override fun onCreateDismissAnimation(): Animation {
        // Only a gravity that resolves to exactly TOP slides out upward. Any other value slides
        // downward, including TOP combined with horizontal bits such as CENTER_HORIZONTAL. The
        // show animation below makes the same choice.
        return AnimationHelper.asAnimation()
            .withTranslation(
                if (Gravity.getAbsoluteGravity(getPopupGravity(), 0) == Gravity.TOP) {
                    TranslationConfig.TO_TOP
                }  else {
                    TranslationConfig.TO_BOTTOM
                },
            )
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                if (Gravity.getAbsoluteGravity(getPopupGravity(), 0) == Gravity.TOP) {
                    TranslationConfig.FROM_TOP
                }  else {
                    TranslationConfig.FROM_BOTTOM
                },
            )
            .toShow()
    }

    override fun createOutlineProvider(): ViewOutlineProvider {
        return RoundedOutlineProvider(2)
    }

    @Composable
    override fun renderContent() {
        // A pick goes to dateSelectListener (none: it has no effect there) and closes the menu.
        MoodSelectDateList(dateList, selectionHand, null) { dateSelectListener?.invoke(it); dismiss() }
    }
}
