/*
 * Shows a bottom sheet listing the days of the trip whose id is passed as "travelId".
 * onViewCreated registers a cell factory and a click handler on a cell registry, attaches a
 * SimpleCellDelegateAdapter, and observes modifyDayItems from the fragment-scoped
 * TravelScheduleViewModel. Each emission replaces the whole list. DaytemCellView renders a day and
 * its city as one label.
 */
package com.seldevex.v.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cells.createCellAdapterModel
import app.collectors.DebouncedClickListener2
import app.ui.dispatch.CellViewFactory
import app.ui.dispatch.ViewActionHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentSelectDayBottomSheetBinding
import com.seldevex.v.databinding.ItemGroupBinding
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import recycler.setLinearLayoutManager
import app.travel.schedule.DayCityItem
import util.AppContext

class SelectDayBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Cleared in onDestroyView so it holds no references past the view's lifetime.
     */
    var cachedAdapter: ((Any?, Any?) -> Any?)? = null

    /**
     * Scoped to this dialog fragment by viewModels(), so it is not shared with the parent.
     */
    private val viewModel: TravelScheduleViewModel by viewModels()


    lateinit var binding: FragmentSelectDayBottomSheetBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_select_day_bottom_sheet, null, false)
        binding = FragmentSelectDayBottomSheetBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the key is missing, getLong returns -1 and that id is passed on; the `!!` throws
        // only when arguments itself is null.
        val tripId = arguments?.getLong("travelId", -1L)!!
        binding.recyclerView
            .addItemDecoration(SpacesItemDecoration(AppContext.dp2px(16f), AppContext.dp2px(10f)))
        val recyclerView = binding.recyclerView
        recyclerView.setLinearLayoutManager()
        val registry = createCellAdapterModel(recyclerView)
        // A new ViewActionHandler is built and invoked on every click, with the clicked view, its
        // position and its item.
        registry.register(CellViewFactory(8)) { v, position, item -> ViewActionHandler(this, 7)(v, position, item) }
        val adapter = SimpleCellDelegateAdapter(registry)
        binding.recyclerView.adapter = adapter
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed. Each
        // emission replaces dataList wholesale and redraws all rows.
        viewModel.modifyDayItems(tripId).observe(viewLifecycleOwner) { adapter.dataList = it as List<Any?>; adapter.notifyDataSetChanged()
        }

    }
    /**
     * Row for one DayCityItem; its whole row is the click target.
     */
    class DaytemCellView(view: View) : CellView<DayCityItem>(view) {
        val binding: ItemGroupBinding = ItemGroupBinding.bind(view)
        init {
            itemView.setOnClickListener(DebouncedClickListener2(this, 8))
        }
        override fun bindItem(position: Int, item: DayCityItem) {
            // For day 2 and city "Kyoto", this shows "D2  Kyoto", with two spaces between the day
            // and the city.
            binding.textView.text =  "D${item.day}  ${item.city}"
        }
    }


}
