package app.ui.cell

import app.map2.LoadingDialogHelper
import com.seldevex.v.ui.city.HotCityFragment

/**
 * Lambda actions for HotCityFragment: kind 0 yields the kind 1 action,
 * any other kind shows the fragment's loading popup.
 */
class HotCityFragmentAction(
    val fragment: HotCityFragment,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Returns a new kind 1 action without invoking it; the caller decides when the popup
            // appears.
            HotCityFragmentAction(fragment, 1)
        }
        else -> {
            val dlgRef = LoadingDialogHelper.currentDialog
            LoadingDialogHelper.showFragmentLoadingPopup(fragment)
            Unit
        }
    }
}
