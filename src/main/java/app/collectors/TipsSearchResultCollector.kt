package app.collectors

import app.ui.outline.setVisibleWithAnimation
import com.seldevex.v.databinding.FragmentCreateEdtiTripTipsLayoutBinding
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import kotlinx.coroutines.flow.FlowCollector

/** The place suggestions for the guide editor's search text (was StateCollector kind 8). */
class TipsSearchResultCollector(private val target: CreateOrEditTripTipsFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val items = value as List<*>
        val f = target
        f.tipsPopup?.dismiss()
        // Data is submitted first so itemCount below reflects the new list (what the fragment's
        // private submitData does).
        f.mAdapter.apply {
            clear()
            submitList(items)
            notifyDataSetChanged()
        }
        (f.binding as FragmentCreateEdtiTripTipsLayoutBinding)
            .rvTips.setVisibleWithAnimation(f.mAdapter.itemCount > 0)
    }
}
