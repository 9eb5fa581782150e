package app.mood.ui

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
                // The sheet is hidden and its peek height is animated to 0.
                page.bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
                page.bottomSheet.setPeekHeight(0, true)
            }

            else -> {
                // All dialog settings are applied before the dialog is stored and shown, so new
                // settings must also go before show().
                val dialog = AppWaitScanLoading(page)
                dialog.o(2131560041)
                dialog.c.v = 17
                dialog.c.k(2, false)
                dialog.c.k(2048, true)
                dialog.c.k(33554432, true)
                dialog.q(false)
                // Only a weak reference is kept, so the helper does not keep the dialog alive.
                // show() reads the dialog back through that reference.
                LoadingDialogHelper.currentDialog = WeakReference(dialog)
                (LoadingDialogHelper.currentDialog.get() as BasePopupWindow?)?.show()
            }
        }
    }
}
