package app.map2

import com.blankj.utilcode.util.ThreadUtils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity

import androidx.fragment.app.Fragment

import com.seldevex.android.base.AppWaitLoading
import com.seldevex.v.R



import java.lang.ref.WeakReference
import razerdp.basepopup.BasePopupWindow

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
        mainHandler.postDelayed({ showFragmentLoadingPopup(fragment) }, delayMillis)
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

    /**
     * The shown popup as a [BasePopupWindow]: callers that show a loading popup of their own set it
     * here, so that [dismissLoading] hides it like any other.
     */
    var dialogRef: WeakReference<BasePopupWindow>?
        get() = (currentDialog?.get() as? BasePopupWindow)?.let { WeakReference(it) }
        set(value) {
            currentDialog = (value?.get() as? LoadingPopup)?.let { WeakReference(it) }
        }

    /** Hides the loading popup; same as [dismissLoading]. */
    fun dismiss() {
        dismissLoading()
    }

    /** Hides the loading popup after [delayMillis] ms. */
    fun hideDelayed(@Suppress("UNUSED_PARAMETER") owner: Any?, delayMillis: Long) {
        ThreadUtils.runOnUiThreadDelayed({ dismissLoading() }, delayMillis)
    }

    /** Shows the loading popup over [fragment] once [delayMillis] ms have passed; same as [showFragmentLoadingDelayed]. */
    fun launchMainImmediately(fragment: Fragment, delayMillis: Long) {
        showFragmentLoadingDelayed(fragment, delayMillis)
    }
}
