/*
 * On a successful result, fills the configure screen's adapter with the returned plans; other
 * results change nothing.
 */
package app.collectors

import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import com.seldevex.app.widget.TripPlanWidgetConfigureActivity
import kotlinx.coroutines.flow.FlowCollector

/** The trip plans listed on the widget's configure screen (was StateCollector kind 11). */
class WidgetPlansCollector(private val target: TripPlanWidgetConfigureActivity) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as ApiResult<*>
        if (ApiHelper.isSuccess(result)) {
            val items = (result as ApiSuccess).value as List<*>
            val adapter = target.adapter!!
            adapter.submitList(items)
            // Announces every row as newly inserted, e.g. three plans insert positions 0 to 2.
            adapter.notifyItemRangeInserted(0, items.size)
        }
    }
}
