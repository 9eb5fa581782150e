package app.map2

import com.blankj.utilcode.util.ThreadUtils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity

import androidx.fragment.app.Fragment

import com.seldevex.android.base.AppWaitLoading
import com.seldevex.v.R

import app.dispatch2.TaskRunnable


import java.lang.ref.WeakReference

object LoadingDialogHelper {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Held weakly so this object doesn't keep the popup reachable; get() may return null.
     */
    var currentDialog: WeakReference<LoadingPopup>? = null

    fun showLoadingDelayed(context: Context, delayMillis: Long) {
        mainHandler.postDelayed(DelayedAction(context, 0), delayMillis)
    }

    fun showFragmentLoadingDelayed(fragment: Fragment, delayMillis: Long) {
        mainHandler.postDelayed(TaskRunnable(fragment, 29), delayMillis)
    }

    fun showFragmentLoading(fragment: Fragment) {
        // Shows only after 500 ms, and not at all if dismissLoading runs first.
        showFragmentLoadingDelayed(fragment, 500L)
    }


    fun dismissLoading() {
        // Drops every pending post on mainHandler, so a delayed show that hasn't fired yet is
        // cancelled too.
        mainHandler.removeCallbacksAndMessages(null)
        currentDialog?.get()?.let {
            // The hide is posted 100 ms later through MainThreadExecutor, outside mainHandler.
            ThreadUtils.runOnUiThreadDelayed(DelayedAction(it, 1), 100L)
        }
    }

    fun showLoading(context: Context) {
        currentDialog = WeakReference(AppWaitLoading(context))
        currentDialog?.get()?.show()
    }

    /** Shows the loading popup at once; same as [showLoading]. */
    fun showLoadingPopup(context: Context) {
        showLoading(context)
    }

    fun showFragmentLoadingPopup(fragment: Fragment) {
        val popup = AppWaitLoading(fragment.requireContext())
        popup.setContentView(R.layout.base_popup_wait_loading_layout)
        popup.setPopupGravity(Gravity.CENTER)
        popup.setFlag(2, false)
        popup.setBackPressEnable(false)
        currentDialog = WeakReference(popup)
        currentDialog?.get()?.show()
    }
}
