package com.seldevex.app.mood.dialog

import android.view.Gravity
import android.view.animation.Animation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import razerdp.util.animation.AnimationHelper
import com.seldevex.android.base.SelectionHand
import com.sollania.app.components.ComposePopupWindow
import dimens.dpToPx
import razerdp.util.animation.TranslationConfig
import moodcompose.MoodCalendarDataList

@StabilityInferred(parameters = 0)
class MoodCalendarDataPopMenu(
    fragment: Fragment,
    private val selectionHand: SelectionHand<*>?,
    val calendarDataProvider: ((Int) -> Unit)?
) : ComposePopupWindow(fragment) {
    init {
        setPopupGravity(Gravity.TOP)
        // Negative 3 dp, so the popup shifts against the offset's positive direction.
        val yOffset = -dpToPx(3)
        setOffsetY(yOffset)
        // As high as its rows, so that it drops below the anchor instead of covering the page.
        setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP)
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP)
            .toShow()
    }

    @Composable
    override fun renderContent() {
        // A pick goes to calendarDataProvider (none: it has no effect there) and closes the menu.
        MoodCalendarDataList(selectionHand, null) { calendarDataProvider?.invoke(it); dismiss() }
    }
}
