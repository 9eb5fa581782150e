/*
 * Two steps of deleting a schedule. Any kind other than 0 shows a confirmation dialog whose
 * confirm action is kind 0. Kind 0 shows a loading dialog and runs the calendar delete, and its
 * result goes to ScheduleDeleteCallback kind 0.
 */
package app.schedule2

import app.ui.ConfirmDialogs
import androidx.lifecycle.liveData
import app.base.livedata.LiveDataObserverWrapper
import app.map2.LoadingDialogHelper
import com.seldevex.v.ui.schedule.ScheduleDetailsScreen

class ScheduleReloadAction(
    private val screen: ScheduleDetailsScreen,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                LoadingDialogHelper.showFragmentLoading(screen.fragment)
                // The delete coroutine starts only once this LiveData has an active observer, here
                // the fragment's view lifecycle.
                liveData<Any?> { calendarDeleteCoroutine(screen.schedule) }.observe(
                    screen.fragment.viewLifecycleOwner,
                    LiveDataObserverWrapper(ScheduleDeleteCallback(screen, 0), 28)
                )
            }

            else -> ConfirmDialogs.show(
                screen.fragment,
                "温馨提示",
                "是否删除？",
                ScheduleReloadAction(screen, 0))
        }
    }
}
