/*
 * Pushes results into the trip plan dialog. Type 0 fills the form from a loaded plan: tip info
 * only when tripTips is non-null, then the people count, then the period. Any other type sets just
 * the chosen period. Both paths keep selectedPeriod and the tvPeriod text in step.
 */
package app.nearby

import com.seldevex.datasource.local.entities.TripPlanWithTips
import com.seldevex.v.ui.edit.models.SelectPeriodDate
import com.seldevex.v.view.CreateTripPlanBottomSheetDialog

class TripPlanUpdateCallback(
    private val dialog: CreateTripPlanBottomSheetDialog,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A null value leaves the dialog unchanged.
                val fullPlan = value as TripPlanWithTips? ?: return
                // 填充攻略信息
                fullPlan.tripTips?.let { tips ->
                    dialog.fillTip(tips.tipsId, tips.days, tips.name, fullPlan.tripPlan.name)
                }

                // 更新人数
                dialog.binding.sbPeoples.progress = fullPlan.tripPlan.peoples

                // 更新时间
                val period = SelectPeriodDate(
                    fullPlan.tripPlan.startTime,
                    fullPlan.tripPlan.endTime,
                    1
                )
                dialog.selectedPeriod = period
                dialog.binding.tvPeriod.text = period.formatPeriod()
            }
            else -> {
                // A null value or any type other than SelectPeriodDate makes this cast throw.
                val period = value as SelectPeriodDate
                dialog.selectedPeriod = period
                dialog.binding.tvPeriod.text = period.formatPeriod()
            }
        }
    }
}
