package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.databinding.ActivityAllTravelDetailsOfMapviewLayoutBinding
import com.seldevex.v.databinding.FragmentNewTripTipsMapPreviewLayoutBinding
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.TripAllMapPreviewActivity
import com.seldevex.v.ui.details.TripTipsMapPreviewFragment

// The day chips of the three guide-map screens and their adapters, under the names that
// EditNoteEvent and TripTipsDataObserver use.

/** The all-days map's day chips. */
internal val ActivityAllTravelDetailsOfMapviewLayoutBinding.rvDayFlags: RecyclerView get() = summaryRv

/** The guide map preview's day chips. */
internal val FragmentNewTripTipsMapPreviewLayoutBinding.rvDayFlags: RecyclerView get() = recyclerView

internal val CreateOrEditTripTipsFragment.mDayFlagAdapter: SimpleCellDelegateAdapter
    get() = binding.rvDayFlags.adapter as SimpleCellDelegateAdapter

internal val TripAllMapPreviewActivity.mDayFlagAdapter: SimpleCellDelegateAdapter
    get() = binding.rvDayFlags.adapter as SimpleCellDelegateAdapter

internal val TripTipsMapPreviewFragment.mDayFlagAdapter: SimpleCellDelegateAdapter
    get() = adapter
