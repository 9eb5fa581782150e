/*
 * Saves the selected destination and reloads its tips through callback kind 5 once the save result
 * arrives, or runs the map guide behind a first-run check. Kind 0 does the save; any other kind
 * runs the guide.
 */
package app.callbacks

import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.ScheduleDestination
import app.entity.TaskDispatcher

class CreateTripTipsAction(
    private val fragment: CreateOrEditTripTipsFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // 取当前选中的目的地，完成后交给回调 5 继续处理
            val destination = fragment.mMapScenesData.destinations[fragment.selectionHand.selectPosition] as ScheduleDestination
            val viewModel = fragment.scheduleViewModel
            val travelId = fragment.travelId
            val callback = CreateTripTipsCallback(fragment, 5)
            viewModel.saveScheduleDestination(destination, travelId)
                .observe(fragment.viewLifecycleOwner) { callback(it) }
            Unit
        }

        else -> {
            // 地图页引导，仅在首次进入时展示
            TaskDispatcher("key_map_view_guide").apply {
                // Callback kind 0 builds and shows the three-step highlight guide.
                first = CreateTripTipsCallback(fragment, 0)
            }.checkFirstRun()
            Unit
        }
    }
}
