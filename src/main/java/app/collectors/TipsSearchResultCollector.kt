package app.collectors

import app.ui.outline.setVisibleWithAnimation
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import kotlinx.coroutines.flow.FlowCollector

/** The place suggestions for the guide editor's search text (was StateCollector kind 8). */
class TipsSearchResultCollector(private val target: CreateOrEditTripTipsFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val items = value as List<*>
        target.tipsPopup?.dismiss()
        // Data is submitted first so itemCount below reflects the new list (what the fragment's
        // private submitData does).
        target.mAdapter.apply {
            clear()
            submitList(items)
            notifyDataSetChanged()
        }
        target.binding.rvTips.setVisibleWithAnimation(target.mAdapter.itemCount > 0)
    }
}
