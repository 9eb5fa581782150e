package com.seldevex.v.ui.main

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import app.home.tips.WorkSpaceHomeAction
import com.seldevex.v.ui.popup.CreateContentPopupArrow

/**
 * The workspace home's "+" button (kind 25 of the merged app.ui.cell.DebouncedClickListener, which is kept out
 * of the build): opens the create menu over the button. Its five entries are the home's login-guarded actions,
 * WorkSpaceHomeAction kinds 8 to 12 (checklists, new guide, new plan, my plans, travel notes).
 * Taps within 200 ms of the last handled one are ignored.
 */
class CreateContentMenuClickListener(private val home: FragmentWorkSpaceHome) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
            CreateContentPopupArrow(home.requireActivity()).apply {
                firstListener = WorkSpaceHomeAction(home, 8)
                secondListener = WorkSpaceHomeAction(home, 9)
                thirdListener = WorkSpaceHomeAction(home, 10)
                fourthListener = WorkSpaceHomeAction(home, 11)
                fifthListener = WorkSpaceHomeAction(home, 12)
                showPopupWindow(view)
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
