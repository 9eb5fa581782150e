/*
 * Reacts to the search box's text. Null or empty text resets the input. Other text shows the
 * results list, reattaches the popup's adapter if a popup exists, and collects the current text as
 * a flow into the tips search-result collector through a collector step bound to the fragment.
 */
package app.callbacks

import android.text.Editable
import app.city.flow.TransformingFlow
import app.collectors.TipsSearchResultCollector
import app.nearby.FlowCollectorStep
import app.ui.outline.setVisibleOrInvisible
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import kotlinx.coroutines.flow.distinctUntilChanged

class SearchTipsCollectAction(
    private val editable: Editable?,
    private val fragment: CreateOrEditTripTipsFragment
) {
    suspend operator fun invoke() {
        if (editable.isNullOrEmpty()) {
            fragment.resetInput()
        } else {
            fragment.binding.recyclerView.setVisibleOrInvisible(true)
            fragment.tipsPopup?.let { popup ->
                popup.listView.setAdapter(popup.adapter)
            }
            val textFlow = TransformingFlow(EditableTextEmitter(editable)::invoke).distinctUntilChanged()
            val stateCollector = TipsSearchResultCollector(fragment)
            textFlow.collect(FlowCollectorStep(stateCollector, fragment, 4))
        }
    }
}
