/*
 * Bottom sheet for picking a city for one trip. It lists that trip's cities from the travel
 * schedule and all cities under sticky province headers. It also asks for a single location fix
 * when location permission is granted, and hides the location row otherwise. The sheet dismisses
 * itself when onContentReady is called.
 */
package com.seldevex.v.ui.city

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import ui.sticky.StickyPositionFilter
import app.base.livedata.AdapterSubmitter
import app.base.livedata.LiveDataObserverWrapper
import app.location3.requestSingleLocation
import app.permission.util.PermissionHelper
import app.recycler.RecyclerViewHelper
import app.ui.dispatch.CellViewFactory
import app.ui.callbacks.FragmentCallback
import app.ui.cell.CitySelectBinder as CitySelectCallback
import app.ui.cell.CitySelectClickListener
import app.ui.cell.CitySearchConfirmClickListener
import app.ui.cell.SelectCityRowClickListener
import app.ui.config.ClickConfig
import app.ui.outline.setGone
import dimens.dp
import app.ui2.addDividerDecoration
import com.seldevex.android.base.data.City
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.android.base.views.BaseDialogBottomSheet
import com.seldevex.android.base.views.sticky.StickyHeadersLinearLayoutManager
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.databinding.FragmentTripSelectCityLayoutBinding
import com.seldevex.v.databinding.ItemAirportCityBinding
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.vm.CityViewModel

class TripCitySelectFragment : BaseDialogBottomSheet() {

    /**
     * Both view models are shared with the parent fragment, so this sheet must be shown as a child
     * fragment, or requireParentFragment throws.
     */
    val cityViewModel by viewModels<CityViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    val travelScheduleViewModel by viewModels<TravelScheduleViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Lazy, so one binding is inflated per fragment instance and onCreateView returns the same
     * root on every call.
     */
    val binding: FragmentTripSelectCityLayoutBinding by lazy {
        FragmentTripSelectCityLayoutBinding.inflate(layoutInflater)
    }

    override fun getReservedHeight(): Int {
        // The reserved height is the offset argument, or 0 when there are no arguments or the key
        // is absent.
        return arguments?.getInt("offset") ?: 0
    }

    override fun onContentReady() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (PermissionHelper.hasLocationPermission()) {
            requestSingleLocation(CitySelectCallback(this, 0))
        } else {
            binding.locationView.setGone()
        }

        binding.closeView.setOnClickListener(CitySearchConfirmClickListener(this))

        // Without arguments the !! throws. A missing key yields 0 from getLong.
        val travelId = arguments?.getLong("travelId")!!

        binding.tripCityList.addItemDecoration(
            SpacesItemDecoration(
                10.dp(), 0
            )
        )
        val tripCityModel = RecyclerViewHelper.createHelper(binding.tripCityList)
        tripCityModel.register(CellViewFactory(24), ClickConfig(CitySelectClickListener(this, 0), 11))
        val tripCityAdapter = SimpleCellDelegateAdapter(tripCityModel)
        binding.tripCityList.adapter = tripCityAdapter

        travelScheduleViewModel.loadDay(travelId)
            .observe(viewLifecycleOwner, LiveDataObserverWrapper(AdapterSubmitter(tripCityAdapter, 4), 9))

        val cityList = binding.cityList
        cityList.addDividerDecoration()
        val cityModel = RecyclerViewHelper.createHelper(cityList)
        cityModel.register(CellViewFactory(25), ClickConfig(CitySelectClickListener(this, 1), 6))
        val adapter = SimpleCellDelegateAdapter(cityModel)
        val layoutManager = StickyHeadersLinearLayoutManager(requireActivity())
        // Each position's sticky header key is the province of the City at that position. Every
        // item in this list must be a City, or the cast throws.
        layoutManager.headerKeyProvider = StickyPositionFilter { (adapter.getItem(it) as City).province }
        binding.cityList.layoutManager = layoutManager
        binding.cityList.adapter = adapter
        cityAdapter = adapter

        val viewModel = cityViewModel
        // The liveData block runs loadCities once the observer becomes active and emits its single
        // result.
        val cities = liveData {
            emit(viewModel.loadCities())
        }
        cities.observe(viewLifecycleOwner, LiveDataObserverWrapper(CitySelectCallback(this, 1), 9))
    }


    var cityAdapter: SimpleCellDelegateAdapter? = null


    class SelectCityCellView(view: View) : CellView<City>(view) {
        val binding = ItemAirportCityBinding.bind(view)

        init {
            // Set once per holder, so on reuse bindItem only has to update the name.
            binding.root.setOnClickListener(SelectCityRowClickListener(this))
        }

        override fun bindItem(position: Int, item: City) {
            binding.cityName.text = item.name
        }


    }

    var binding4: FragmentCallback? = null

    /** Receives the city the user picks; the dialog closes after calling it. */
    var onCitySelected: ((City) -> Unit)? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view so the callback is not kept past the view.
        binding4 = null
    }

}
