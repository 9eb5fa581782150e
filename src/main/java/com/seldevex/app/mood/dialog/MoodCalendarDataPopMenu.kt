package com.seldevex.app.mood.dialog

import android.view.Gravity
import android.view.animation.Animation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import app.report.Holder
import com.seldevex.android.base.SelectionHand
import com.sollania.app.components.ComposePopupWindow
import dimens.dpToPx
import menuanim.MenuAnimConfig
import moodcompose.MoodCalendarDataList

@StabilityInferred(parameters = 0)
class MoodCalendarDataPopMenu(
    fragment: Fragment,
    private val selectionHand: SelectionHand<*>?,
    val calendarDataProvider: ((Int) -> Unit)?
) : ComposePopupWindow(fragment) {
    init {
        c.v = 48
        // Negative 3 dp, so the popup shifts against the offset's positive direction.
        val yOffset = -dpToPx(3)
        c.w = yOffset
    }

    override fun f(): Animation {
        return Holder(Gravity.CENTER)
            .withConfig(MenuAnimConfig.DISMISS)
            .toDismiss()
    }

    override fun h(): Animation {
        return Holder(Gravity.CENTER)
            .withConfig(MenuAnimConfig.SHOW)
            .toShow()
    }

    @Composable
    override fun renderContent() {
        // The list always gets a lambda; with a null calendarDataProvider, taps do nothing.
        MoodCalendarDataList(selectionHand, null) { calendarDataProvider?.invoke(it) }
    }
}
