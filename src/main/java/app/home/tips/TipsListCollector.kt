/*
 * Applies values from flows started by TipsHomeAction to the home fragment's tips list, reading
 * each value by type. Type 0 takes an ApiResult from a tips update. It closes the loading dialog
 * and, on success, posts a refresh event and submits the returned list. Type 1 submits a list only
 * when it has items. Other types stop the refresh indicator, submit the list and show or hide an
 * empty view. That view's binding is stored on the fragment.
 */
package app.home.tips

import com.jeremyliao.liveeventbus.LiveEventBus

import app.home.event.ProgrammeUpdateEvent
import app.map2.LoadingDialogHelper
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.ui.outline.isAdapterEmpty
import app.ui.outline.setVisibleWithAnimation
import app.ui2.submitCells
import com.seldevex.v.databinding.DefaultEmptyLayoutBinding
import com.seldevex.v.ui.main.FragmentTripTipsHome
import kotlinx.coroutines.flow.FlowCollector

/**
 * [type] 0 handles the result of a tips update, 1 shows a non-empty list,
 * any other value refreshes the list and the empty view.
 */
class TipsListCollector(
    private val home: FragmentTripTipsHome,
    private val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val result = value as ApiResult<*>
                LoadingDialogHelper.dismissLoading()
                // On failure only the loading dialog is closed, and the list keeps its cells.
                if (ApiHelper.isSuccess(result)) {
                    val event = ProgrammeUpdateEvent()
                    // Observers of this key on LiveEventBus receive a ProgrammeUpdateEvent.
                    LiveEventBus.get<Any>("com.trip.plan.event.refresh").post(event)
                    home.binding.uiTripTipsList.submitCells((result as ApiSuccess<*>).value as List<*>)
                }
            }
            1 -> {
                val list = value as List<*>
                // An empty list is ignored, so the cells already shown stay visible.
                if (list.isNotEmpty()) {
                    home.binding.uiTripTipsList.submitCells(list)
                }
            }
            else -> {
                val list = value as List<*>
                home.binding.run {
                    swipeLayout.isRefreshing = false
                    // The layout animation starts only when the adapter is empty before this
                    // submit.
                    if (uiTripTipsList.isAdapterEmpty()) {
                        uiTripTipsList.startLayoutAnimation()
                    }
                    uiTripTipsList.submitCells(list)
                }
                val isEmpty = home.binding.uiTripTipsList.isAdapterEmpty()
                if (isEmpty) {
                    val emptyStub = lazyOf(home.view?.findViewById<android.view.ViewStub>(com.seldevex.v.R.id.listEmptyViewStub))
                    // The empty layout is inflated only when the stub is found and no binding is
                    // stored yet. Later empty results reuse the stored binding.
                    if (emptyStub.value != null && home.emptyLayoutBinding == null) {
                        val emptyLayoutBinding = DefaultEmptyLayoutBinding.bind(emptyStub.value!!.inflate())
                        home.emptyLayoutBinding = emptyLayoutBinding
                        emptyLayoutBinding.ivEmpty.setImageResource(2131231284)
                        home.emptyLayoutBinding!!.tvHint.text = "暂无内容"
                    }
                }
                // This runs for both outcomes, showing or hiding the empty layout. If that layout
                // was never inflated, the safe calls skip it.
                home.emptyLayoutBinding?.root?.setVisibleWithAnimation(isEmpty)
            }
        }
    }
}
