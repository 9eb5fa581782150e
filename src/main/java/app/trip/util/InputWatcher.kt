/*
 * Reacts to each finished text edit by dispatching on `type` to one of ten screen- or
 * cell-specific handlers, each of which casts `target` to the class that handler expects.
 * Depending on the case, the new text updates a counter, a day selection, a search keyword, a
 * stored item or a loading animation. Some handlers also start a coroutine in the target's
 * lifecycle or view-model scope. The watcher keeps no state of its own beyond the pair passed in,
 * so the caller must pair each `type` with a matching `target`.
 */
package app.trip.util

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import adapter.PositionHelper as CellPositions
import com.seldevex.app.mood.MoodFragmentLocationSelect
import com.seldevex.app.galvedex.adapter.NoteHeaderCellView
import com.seldevex.app.galvedex.vm.UINoteHeader
import com.seldevex.datasource.local.entities.PlaceExtendEntity
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentScheduleCreateLayoutBinding
import com.seldevex.v.databinding.FragmentSelectPoiContainerBinding
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.cells.PreviewPlaceCellView
import com.seldevex.v.ui.edit.SearchHotelSelectFragment
import com.seldevex.v.ui.edit.SelectPoiContainerSearchFragment
import com.seldevex.v.ui.edit.vm.PoiSearchViewModel
import com.seldevex.v.ui.location.LocationSelectFragment
import com.seldevex.v.ui.schedule.FragmentScheduleCreate
import com.seldevex.v.view.CreateTripTipsBaseInfoFragment
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.callbacks.EditableTextEmitter
import app.ui.edit.ResultHandlerFunction
import app.ui.edit.SearchQueryCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.travel.schedule.PlaceExtendSaveLauncher
import app.travel.schedule.PlaceItem
import app.callbacks.SearchTipsCollectAction
import app.ui.outline.setVisibleWithAnimation

/**
 * `target` must be an instance of the class the chosen `type` branch casts to; a mismatch throws
 * ClassCastException on the first edit, not at construction.
 */
class InputWatcher(
    val target: Any,
    val type: Int
) : TextWatcher {

    /**
     * Only the after-change callback does work; the two earlier callbacks are intentionally empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Any `type` outside 0 to 8, including negatives, falls through to the schedule-creation
     * branch.
     */
    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                // remaining characters out of 10
                val remaining = "${10 - s!!.toString().length}/10"
                (target as ResultHandlerFunction).invoke(remaining)
            }

            1 -> {

                val instance = target as CreateTripTipsBaseInfoFragment
                if (s != null && s.isNotEmpty()) {
                    // Non-empty text must parse as an integer, or toInt throws.
                    instance.dayCount = s.toString().toInt()
                    instance.selectDay(instance.binding.uiDayInputBox, instance.dayCount, true)
                } else {
                    // Clearing the box falls back to the one-day choice with a count of 1.
                    instance.selectDay(instance.binding.uiRecentOneDay, 1, true)
                }
            }

            2 -> {
                // target = MoodFragmentLocationSelect
                (target as MoodFragmentLocationSelect).apply {
                    // The keyword is set before the adapter is cleared and selectLocation runs, so
                    // the new search sees the current text and starts from an empty list.
                    keyword = s.toString()
                    errorTracker.mode = 1
                    resultAdapter.clear()
                    selectLocation(selectedLocation)
                }
            }

            3 -> {
                // target = CreateOrEditTripTipsFragment
                (target as CreateOrEditTripTipsFragment).also {
                    // A new coroutine is launched on every edit; earlier ones are not cancelled
                    // here.
                    it.lifecycleScope.launch(
                        block = { SearchTipsCollectAction(s, it)() }
                    )
                }
            }

            4 -> {
                // target = PreviewPlaceCellView
                (target as PreviewPlaceCellView).run {
                    val item = getItem(CellPositions.positionOf(this)) as PlaceItem
                    // Skipping equal text avoids a save when the field is re-filled with the value
                    // the item already holds.
                    if (item.text != s.toString()) {
                        item.text = s.toString()
                        val destination = item.data!!
                        // The first argument is 0 while the tip and content ids come from the
                        // item's data, which must be non-null.
                        val entity = PlaceExtendEntity(
                            0,
                            destination.tipsId,
                            destination.contentId,
                            item.text
                        )
                        val previewViewModel = viewModel
                        previewViewModel.viewModelScope.launch(
                            block = PlaceExtendSaveLauncher(entity, previewViewModel, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
            }

            5 -> {
                // target = SearchHotelSelectFragment
                (target as SearchHotelSelectFragment).run {
                    // Only edits made while the search box has focus are handled, so text set
                    // while it is unfocused is ignored.
                    if (mBinding.searchInputBox.isFocused) {
                        // 动画控制
                        if (!s.isNullOrEmpty() && mBinding.searchLoadingView.isAnimating) {
                            // While typing with the animation already running, the handler exits,
                            // so neither the animation restarts nor a new query is posted.
                            // Clearing the box always gets past this check.
                            return
                        }
                        mBinding.searchLoadingView.setAnimation(R.raw.search_loading)
                        mBinding.searchLoadingView.playAnimation()
                        // The view model is looked up on the activity, so any other holder of that
                        // activity's PoiSearchViewModel sees the same status value.
                        androidx.lifecycle.ViewModelProvider(requireActivity())[PoiSearchViewModel::class.java].status.value = s.toString()
                    }
                }
            }

            6 -> {
                // target = SelectPoiContainerSearchFragment
                (target as SelectPoiContainerSearchFragment).apply {
                    val binding = binding as FragmentSelectPoiContainerBinding
                    // This is the inverse of branch 5's early return, written as one condition:
                    // focused, and either emptied or not already animating.
                    if (binding.searchInputBox.isFocused &&
                        (s.isNullOrEmpty() || !binding.searchLoadingView.isAnimating)
                    ) {
                        // 动画控制
                        binding.searchLoadingView.setAnimation(R.raw.search_loading)
                        binding.searchLoadingView.playAnimation()
                        val emitText = EditableTextEmitter(s!!)
                        val collector = SearchQueryCollector(this, null) as suspend (String) -> Unit
                        // Each accepted edit builds a fresh one-shot flow that is collected in the
                        // fragment's lifecycle scope, and that collection runs the collector.
                        flow<String> { emitText(this) }.onEach(collector).launchIn(lifecycleScope)
                    }
                }
            }

            7 -> {
                // target = NoteHeaderCellView
                (target as NoteHeaderCellView).run {
                    (getItem(absoluteAdapterPosition) as UINoteHeader)
                        .title = s.toString()
                }
            }

            8 -> {
                // target = LocationSelectFragment
                (target as LocationSelectFragment).apply {
                    searchText = s.toString()
                    // Mirrors branch 2 for LocationSelectFragment: store the text, set the
                    // provider to 1, clear results, then refresh from the selected point.
                    pendingCalls.provider = 1
                    adapter?.clear()
                    updateLocation(selectedPoint)
                }
            }

            else -> {
                // target = FragmentScheduleCreate
                (target as FragmentScheduleCreate).run {
                    (binding as FragmentScheduleCreateLayoutBinding).inputActionView.setVisibleWithAnimation(
                        !s.isNullOrEmpty()
                    )
                    // An empty input hides the action view and resets the coordinates to 0.0, so
                    // no location stays attached to cleared text.
                    if (s.isNullOrEmpty()) {
                        schedule.latitude = 0.0
                        schedule.longitude = 0.0
                    }
                }
            }
        }
    }
}
