/*
 * Handles the result of creating a trip plan: hides the loading dialog, then either passes the
 * selected period's start and end to the dialog's adapter callback and dismisses the sheet, or
 * logs a failure text.
 */
package app.collectors

import app.map2.LoadingDialogHelper
import app.playservices.AppUtils
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import com.seldevex.v.view.CreateTripPlanBottomSheetDialog
import kotlinx.coroutines.flow.FlowCollector

/** The result of creating a trip plan from the plan sheet (was StateCollector kind 3). */
class TripPlanCreateCollector(private val target: CreateTripPlanBottomSheetDialog) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as ApiResult<*>
        LoadingDialogHelper.dismissLoading()
        // A success whose value is 0 or below takes the failure branch too, e.g. a value of 0 logs
        // the failure text.
        if (ApiHelper.isSuccess(result) && ((result as ApiSuccess).value as Number).toLong() > 0L) {
            val dialog = target
            dialog.adapter?.invoke(
                dialog.selectedPeriod!!.startTime,
                dialog.selectedPeriod!!.endTime
            )
            dialog.dismiss()
        } else {
            AppUtils.logIfNotEmpty("创建失败")
        }
    }
}
