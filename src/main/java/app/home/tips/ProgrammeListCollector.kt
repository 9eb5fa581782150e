/*
 * Applies each emitted itinerary list to the fragment's recycler view. It dismisses the loading
 * dialog, optionally clears the shown items, rebuilds the spacing and date-header decorations, and
 * sets the new items. It then shows or hides the empty view. Every emission, empty or not, also
 * ends the pull-to-refresh state.
 */
package app.home.tips

import com.blankj.utilcode.util.SizeUtils
import android.text.SpannableString
import app.textlayout.DateUtils2
import com.seldevex.android.base.decorations.ScheduleTimeHeadersDecoration
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.v.databinding.DefaultEmptyLayoutBinding
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2
import app.textlayout.format
import app.textlayout.DateUtils2.FORMAT_EE_MM_DD
import kotlinx.coroutines.flow.FlowCollector
import app.map2.LoadingDialogHelper
import app.bookmark.model.ItineraryItem
import recycler.setItems
import app.ui.outline.isAdapterEmpty
import app.ui.outline.setVisibleOrInvisible

internal class ProgrammeListCollector(
    private val clearDecorations: Boolean,
    private val view: FragmentProgrammeHomeV2
) : FlowCollector<List<ItineraryItem>> {
    override suspend fun emit(value: List<ItineraryItem>) {
        val data = value
        LoadingDialogHelper.dismissLoading()
        // When the flag is true, the shown items are replaced with null before anything else, even
        // if the new list is empty.
        if (clearDecorations) {
            view.binding.recyclerView.setItems(null)
        }
        if (data.isNotEmpty()) {
            val recyclerView = view.binding.recyclerView
            // drop existing decorations before adding fresh ones
            if (recyclerView.itemDecorationCount > 0) {
                // Removing from the last index down keeps the remaining indices valid; with two
                // decorations, index 1 is removed first, then index 0.
                for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                    recyclerView.removeItemDecorationAt(i)
                }
            }
            recyclerView.addItemDecoration(SpacesItemDecoration(SizeUtils.dp2px(12f), SizeUtils.dp2px(12f)))
            val binding = view.binding
            val context = view.requireContext()
            // There is one header per item, in item order. For three items where only the first is
            // today, the fixed literal label comes first, followed by two dates formatted with
            // FORMAT_EE_MM_DD.
            val headers = data.map {
                if (DateUtils2.isToday(it.time)) {
                    SpannableString("今日")
                } else {
                    SpannableString(it.time.format(FORMAT_EE_MM_DD))
                }
            }.toCollection(ArrayList<android.text.Spannable>())
            binding.recyclerView.addItemDecoration(
                ScheduleTimeHeadersDecoration(
                    context,
                    headers
                )
            )
            view.binding.recyclerView.setItems(data)
        }
        // The list counts as empty only when there is no new data and the adapter is also empty.
        // So an empty emission with the flag off keeps the old items and does not show the empty
        // view.
        val empty = data.isEmpty() && view.binding.recyclerView.isAdapterEmpty()
        // A ViewStub can be inflated only once, so the binding is created on the first empty state
        // and reused afterwards.
        if (empty && view.emptyBinding == null) {
            val inflateStub = view.binding.emptyStub.inflate()
            view.emptyBinding = DefaultEmptyLayoutBinding.bind(inflateStub)
        }
        view.emptyBinding?.root?.setVisibleOrInvisible(empty)
        view.binding.refreshLayout.isRefreshing = false
    }
}
