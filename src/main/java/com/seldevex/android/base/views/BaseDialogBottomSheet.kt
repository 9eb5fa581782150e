package com.seldevex.android.base.views

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.cells.BottomSheetHideCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.R
import util.AppContext

abstract class BaseDialogBottomSheet : BottomSheetDialogFragment() {
    /**
     * Height (px) taken off the available screen height. When > 0, the sheet height is
     * (screen height - status height - nav height - getReservedHeight()).
     */
    open fun getReservedHeight(): Int = 0

    /** A theme for the dialog, or 0 for the default one. */
    open fun getDialogTheme(): Int = 0

    override fun getTheme(): Int = getDialogTheme().takeIf { it != 0 } ?: super.getTheme()

    /** Optional hook for subclasses. */
    open fun onContentReady() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Final, so subclasses shape the sheet through getReservedHeight() instead of replacing this
     * setup.
     */
    final override fun onStart() {
        super.onStart()

        val reservedHeight = getReservedHeight()
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            if (reservedHeight > 0) {
                // Constrain the sheet height to the screen minus the reserved space.
                val screenHeight =
                    AppContext.screenHeight() - AppContext.statusBarHeight() - AppContext.navigationBarHeight()
                // Example: screen 2400, status bar 80, navigation bar 120 and reserved 200 give a
                // sheet height of 2400 - 80 - 120 - 200 = 2000 px.
                bottomSheet.layoutParams.height = screenHeight - reservedHeight
            }

            if (view?.parent != null) {
                (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior.apply {
                    (this as BottomSheetBehavior<*>).apply {
                        if (reservedHeight > 0) {
                            isFitToContents = true
                            // This reads the sheet's current laid-out height, not the value just
                            // set on layoutParams, which applies only after the next layout pass.
                            peekHeight = bottomSheet.height
                        }
                        state = BottomSheetBehavior.STATE_EXPANDED
                        addBottomSheetCallback(BottomSheetHideCallback(this@BaseDialogBottomSheet))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog?)?.setDismissWithAnimation(true)
    }
}
