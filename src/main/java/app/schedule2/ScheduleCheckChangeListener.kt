/*
 * Handles the two switches on the schedule details screen, chosen by kind. Kind 0 toggles
 * automatic location and saves the schedule while a loading dialog shows. Any other kind only sets
 * the clock flag on the in-memory schedule.
 */
package app.schedule2

import android.widget.CompoundButton
import androidx.lifecycle.liveData
import app.base.livedata.LiveDataObserverWrapper
import app.map2.LoadingDialogHelper
import app.ui.compose.MultiCaseCallback
import com.seldevex.v.ui.schedule.ScheduleDetailsScreen

class ScheduleCheckChangeListener(
    private val screen: ScheduleDetailsScreen,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                screen.schedule.isAutoLocation = isChecked
                val fragment = screen.fragment
                LoadingDialogHelper.showFragmentLoading(fragment)
                // The save starts once the view lifecycle owner is active. Its result goes to a
                // callback built with the new checked state, and delivery stops when the
                // fragment's view is gone.
                liveData<Boolean> { saveScheduleEntity(screen.schedule) }.observe(
                    fragment.viewLifecycleOwner,
                    LiveDataObserverWrapper(MultiCaseCallback(3, screen, isChecked), 28)
                )
            }

            else -> screen.schedule.isClock = isChecked
        }
    }
}
