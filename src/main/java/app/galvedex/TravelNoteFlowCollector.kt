/*
 * Turns a trip-plan API result into one note for the screen. It reads the plan from the result,
 * formats its dates and day count, and fetches the plan's scheduled destinations once. It then
 * asks the view model for their cost, groups the destinations by day into arrow-joined route
 * lines, and emits a single note to the downstream collector. TravelNoteLiveLoader uses it with a
 * NoteLiveEmitter downstream, so every note ends up in LiveData.
 */
package app.galvedex

import app.trip.net.ApiHelper
import app.trip.net.ApiResult

import com.seldevex.app.galvedex.vm.TravelNoteViewModel
import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.app.galvedex.vm.UINote
import com.seldevex.app.galvedex.vm.UINoteHeader
import com.seldevex.datasource.local.entities.PlanTips
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.TripPlanEntity

import app.textlayout.DateUtils2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import com.seldevex.datasource.repos.TripTipsRepository
import com.seldevex.datasource.repos.getTipsByTripIdFlow

class TravelNoteFlowCollector(
    private val upstream: FlowCollector<UINote>,
    private val viewModel: TravelNoteViewModel,
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        val it = ApiHelper.asSuccess(value)

        val tipsMulti = it.data as PlanTips
        val tripPlan: TripPlanEntity = tipsMulti.tripPlan
        val startDate = DateUtils2.formatMillis(tripPlan.startTime, "yyyy年MM月dd日")
        val endDate = DateUtils2.formatMillis(tripPlan.endTime, "yyyy年MM月dd日")
        // 毫秒差换算为天数，首尾两天都计入
        val daysCount = ((tripPlan.endTime - tripPlan.startTime) / (1000 * 60 * 60 * 24) + 1).toString()
        // The repository call emits its results into this flow builder's collector.
        val flow = flow<ApiResult<List<ScheduleDestEntity>>> { TripTipsRepository().getTipsByTripIdFlow(this, tripPlan.travelId, tripPlan.travelId) }
        // Only the first result is used; if the flow fails (the error is printed) or emits
        // nothing, the method returns and no note is emitted.
        val dest = flow.catch { e -> e.printStackTrace() }.firstOrNull() ?: return
        val scheduleDests = ApiHelper.asSuccess(dest).data as List<ScheduleDestEntity>
        val cost = viewModel.updateNotes(scheduleDests)
        val tripInfo = UINoteHeader(
            title = tripPlan.name,
            date = "$startDate-$endDate",
            totalDay = daysCount,
            people = tripPlan.peoples.toString(),
            viewpoint = scheduleDests.size.toString(),
            budget = cost.toString()
        )
        // groupBy keeps the order in which each day first appears, so route lines follow the
        // destination list order rather than sorted day order.
        val uiElementsMap = scheduleDests.groupBy { it.day }
        val uiElements = mutableListOf<UIElement>()
        uiElementsMap.forEach { (key, value) ->
            val images = value.joinToString("➙", transform = DestAddressMapper)
            uiElements.add(UIElement(day = key.toString(), route = images))
        }
        // With no destinations, a single element flagged empty replaces the content list.
        if (uiElements.isEmpty()) {
            uiElements.add(UIElement(isEmpty = true))
        }
        upstream.emit(UINote(headers = mutableListOf(tripInfo), contents = uiElements))
    }
}
