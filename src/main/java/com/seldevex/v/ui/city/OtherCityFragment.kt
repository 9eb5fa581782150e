/*
 * Shows two vertical lists. A province list is filled once on lazy load from the shared view
 * model, and a city list is refilled by updateCities with one entry's cities. initView must run
 * before onLazyLoad, because onLazyLoad writes through the lateinit bottomAdapter and observes
 * with viewLifecycleOwner. Changes to the selected cities are passed to ActionHandler.
 */
package com.seldevex.v.ui.city

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.Observer
import app.recycler.RecyclerViewHelper
import app.ui.actions.ActionHandler
import app.ui.cell.CityCellFactory
import app.ui.cell.OtherCityClickHandler
import app.ui.config.ClickConfig
import app.ui2.setLinearLayoutManager
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.data.City
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.databinding.FragmentOtherCityLayoutBinding
import com.seldevex.v.ui.vm.CityViewModel
import kotlinx.coroutines.launch

class OtherCityFragment : AppFragment<FragmentOtherCityLayoutBinding>(0) {
    val cityViewModel by activityViewModels<CityViewModel>()
    val selectionHand = SelectionHand<City>()
    override fun onLazyLoad() {
        // Launched on the fragment's lifecycleScope, not the view's, so the load is cancelled only
        // when the fragment itself is destroyed.
        lifecycleScope.launch {
            bottomAdapter.submitList(cityViewModel.loadProvinces())
        }
        cityViewModel.selectedCitiesData.observe(
            viewLifecycleOwner,
            Observer(ActionHandler(this, 18)::invoke)
        )
    }

    override fun initView(binding: FragmentOtherCityLayoutBinding) {
        val cityList = binding!!.cityList
        cityList.setLinearLayoutManager()
        val cityModel = RecyclerViewHelper.createHelper(cityList)
        cityModel.register(CityCellFactory(this, 0), ClickConfig(OtherCityClickHandler(this, 0), 10))
        val adapter = SimpleCellDelegateAdapter(cityModel)
        cityList.addItemDecoration(
            SpacesItemDecoration(0, 2, ContextCompat.getColor(requireContext(), 2131099813))
        )
        // This replaces the layout manager set by setLinearLayoutManager above, so a plain
        // vertical LinearLayoutManager is the one in effect.
        cityList.layoutManager = LinearLayoutManager(requireContext())
        cityList.adapter = adapter
        mAdapter = adapter

        val regionList = binding.regionList
        val regionModel = RecyclerViewHelper.createHelper(regionList)
        // Both lists share CityCellFactory and OtherCityClickHandler. The second argument tells
        // the city list (0) apart from the province list (1).
        regionModel.register(CityCellFactory(this, 1), ClickConfig(OtherCityClickHandler(this, 1), 5))
        val regionAdapter = SimpleCellDelegateAdapter(regionModel)
        regionList.addItemDecoration(
            SpacesItemDecoration(0, 2, ContextCompat.getColor(requireContext(), 2131099813))
        )
        regionList.layoutManager = LinearLayoutManager(requireContext())
        regionList.adapter = regionAdapter
        bottomAdapter = regionAdapter
    }

    fun updateCities(city: City) {
        mAdapter.clear()
        // Example: a city whose cityList holds five entries clears the list, submits them, and
        // reports insertion of positions 0 to 4. A null cityList reports a range of size 0.
        mAdapter.submitList(city.cityList)
        mAdapter.notifyItemRangeInserted(0, city.cityList?.size ?: 0)
    }


    lateinit var bottomAdapter: SimpleCellDelegateAdapter
    lateinit var mAdapter: SimpleCellDelegateAdapter
    /** The province (region) list's adapter, as the loader and the selection observer call it. */
    val mAdapter2: SimpleCellDelegateAdapter get() = bottomAdapter
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558830, null, false)
        // missingId tracks the view being looked up, so the exception names the first of the two
        // lists that is not found. The root must be a ConstraintLayout.
        var missingId = 2131362879
        val cityList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362879)
        if (cityList != null) {
            missingId = 2131362880
            val regionList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362880)
            if (regionList != null) {
                return FragmentOtherCityLayoutBinding(view as ConstraintLayout, cityList, regionList)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
