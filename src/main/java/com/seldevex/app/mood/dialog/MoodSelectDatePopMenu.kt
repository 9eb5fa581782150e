package com.seldevex.app.mood.dialog

import android.view.Gravity
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import app.report.Holder
import com.seldevex.android.base.SelectionHand
import com.sollania.app.components.ComposePopupWindow
import dimens.dpToPx
import com.blankj.utilcode.util.ScreenUtils
import menuanim.MenuAnimConfig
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
        c.v = 48
        m(0)
        c.k(33554432, true)
        // Half the screen less 50 dp, e.g. 1200 − 150 = 1050 px where 50 dp is 150 px.
        app.graphics.E =
            (ScreenUtils.getScreenHeight() / 2) - dpToPx(50)
        c.w = -dpToPx(3)
    }

    override fun f(): Animation {
        return Holder(Gravity.CENTER)
            .withConfig(
                if (Gravity.getAbsoluteGravity(c.v, 0) == Gravity.TOP) {
                    MenuAnimConfig.DISMISS_TOP
                }  else {
                    MenuAnimConfig.DISMISS
                },
            )
            .toDismiss()
    }

    override fun h(): Animation {
        return Holder(Gravity.CENTER)
            .withConfig(
                if (Gravity.getAbsoluteGravity(c.v, 0) == Gravity.TOP) {
                    MenuAnimConfig.SHOW_TOP
                }  else {
                    MenuAnimConfig.SHOW
                },
            )
            .toShow()
    }

    override fun createOutlineProvider(): ViewOutlineProvider {
        return RoundedOutlineProvider(2)
    }

    @Composable
    override fun renderContent() {
        // A null dateSelectListener leaves taps without effect; the list always gets a lambda.
        MoodSelectDateList(dateList, selectionHand, null) { dateSelectListener?.invoke(it) }
    }
}
