package app.map2

import android.content.Context
import androidx.fragment.app.Fragment

/** Shows the loading popup after [delayMillis], as [LoadingDialogHelper.showLoadingDelayed] does. */
fun Context.showLoadingDelayed(delayMillis: Long) = LoadingDialogHelper.showLoadingDelayed(this, delayMillis)

/** Shows the fragment's loading popup after [delayMillis], as [LoadingDialogHelper.showFragmentLoadingDelayed] does. */
fun Fragment.showFragmentLoadingDelayed(delayMillis: Long) = LoadingDialogHelper.showFragmentLoadingDelayed(this, delayMillis)
