/*
 * Shows a bottom-sheet list for one trip, read from the "tripId" argument. onCreateView inflates
 * the binding, and onViewCreated then reads it, so that order is required. onViewCreated wires the
 * RecyclerView through a helper that has one CellViewFactory registered and a
 * SimpleCellDelegateAdapter. It then observes the day data loaded for the trip, and each emitted
 * list is handed to a new MoreWeatherObserver.
 */
package com.seldevex.v.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import fragmentargs.observeFragmentArg
import app.ui.dispatch.CellViewFactory
import com.seldevex.android.base.views.BaseDialogBottomSheet
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.databinding.MoreWeatherListFragmentBinding
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.vm.WeatherViewModel
import app.callbacks.MoreWeatherObserver
import app.recycler.RecyclerViewHelper

// more_weather_list_fragment.xml
class MoreWeatherFragment : BaseDialogBottomSheet() {

    override fun getReservedHeight(): Int =
        0

    /**
     * Assigned in onCreateView; reading it before then throws an uninitialized-property exception.
     */
    lateinit var mBinding: MoreWeatherListFragmentBinding

    private val tripId: Long by observeFragmentArg("tripId")

    private val travelScheduleViewModel: TravelScheduleViewModel by viewModels()

    private val viewModel: WeatherViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached, because the fragment framework adds the
        // returned root itself.
        mBinding = MoreWeatherListFragmentBinding.inflate(inflater, null, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val helper = RecyclerViewHelper.createHelper(mBinding.recyclerView)
        helper.register(CellViewFactory(27))
        val adapter = SimpleCellDelegateAdapter(helper)
        mBinding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not get two observers.
        travelScheduleViewModel.loadDay(tripId).observe(viewLifecycleOwner, Observer<List<*>?> { MoreWeatherObserver(this, 0).invoke(it) })
    }
}
