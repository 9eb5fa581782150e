/*
 * Runs one of two UI actions on the footprint map story page. Mode 0 hides the bottom sheet and
 * animates its peek height to zero. Other modes build a centered AppWaitScanLoading popup,
 * register it with LoadingDialogHelper and show it.
 */
package app.mood.ui

import android.view.Gravity
import razerdp.basepopup.BasePopupWindow
import app.map2.LoadingDialogHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.android.base.AppWaitScanLoading
import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import java.lang.ref.WeakReference

class StoryPageRunnable(val page: FragmentFootprintMapStoryPage, val mode: Int) :
    Runnable {
    override fun run(
    ) {
        when (mode) {
            0 -> {
                page.bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
                page.bottomSheet.setPeekHeight(0, true)
            }

            else -> {
                val dialog = AppWaitScanLoading(page.requireContext())
                dialog.setContentView(2131560041)
                dialog.setPopupGravity(Gravity.CENTER)
                dialog.setFlag(2, false)
                dialog.setFlag(2048, true)
                dialog.setFlag(33554432, true)
                // Back presses do not close this popup.
                dialog.setBackPressEnable(false)
                // Stored weakly in the helper before showing, and the popup is then shown through
                // that stored reference.
                LoadingDialogHelper.currentDialog = WeakReference(dialog)
                (LoadingDialogHelper.currentDialog?.get() as BasePopupWindow?)?.showPopupWindow()
            }
        }
    }
}
