package com.seldevex.v.ui.details

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.backup.TripPlanRepository
import app.recycler.createHelper
import app.textlayout.DateUtils2
import app.ui.dispatch.CellViewFactory
import com.seldevex.android.base.AppFragment
import com.seldevex.app.mood.vm.NoteViewAModel
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.DefaultEmptyLayoutBinding
import com.seldevex.v.databinding.FragmentTripMoodLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 旅行心情, opened from the plan feed's 旅行心情 button (ThrottledClickListener kind 2) with the plan's "travelId" and
 * "planId": the mood entries recorded on the plan's days, listed as the mood home lists a day's entries
 * ([NoteViewAModel.loadItems], cell type 16), or the app's empty view when there are none.
 */
class TripMoodFragment : AppFragment<FragmentTripMoodLayoutBinding>(0) {

    private val noteViewModel by viewModels<NoteViewAModel>()

    override fun createBinding(): ViewBinding = FragmentTripMoodLayoutBinding.inflate(layoutInflater)

    override fun onCreated(binding: FragmentTripMoodLayoutBinding) {
        binding.toolbar.toolbar.title = "旅行心情"
        binding.toolbar.toolbar.setNavigationOnClickListener { navigateBack() }
        val adapter = SimpleCellDelegateAdapter(binding.recyclerView.createHelper().apply { addCell(CellViewFactory(16)) })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        val planId = requireArguments().getLong("planId", -1L)
        viewLifecycleOwner.lifecycleScope.launch {
            val entries = withContext(Dispatchers.IO) {
                val plan = TripPlanRepository().queryPlansByIds(listOf(planId.toString())).firstOrNull()
                // The plan's days run from its start date through its end date (the last day that its period picker sets).
                val days = plan?.let { DateUtils2.daysBetween(it.startTime, DateUtils2.endOfDay(it.endTime)) }.orEmpty()
                days.flatMap { noteViewModel.loadItems(it).orEmpty() }
            }
            if (entries.isEmpty()) {
                DefaultEmptyLayoutBinding.bind(binding.emptyStub.inflate()).apply {
                    image.setImageResource(R.drawable.default_no_content)
                    text.text = "暂无内容"
                }
            } else {
                adapter.dataList = entries
                adapter.notifyDataSetChanged()
            }
        }
    }
}
