package app.ui.dispatch

import android.view.View
import com.seldevex.android.base.AppFragment

/**
 * A toolbar navigation click that leaves its screen with the exit transition (was
 * SwitchClickListener types 7, 8 and 9: FragmentFootprintMapStoryPage, MoodFragmentDetailsPreview,
 * MoodFragmentLocationSelect).
 */
class FinishWithTransitionClickListener(val fragment: AppFragment<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.finishWithTransition()
    }
}
