/*
 * Lets the user pick an airport by first choosing a city from one of several sources: hot cities
 * and airport cities fetched through appServices, the cities of a travel's day from the parent's
 * TravelScheduleViewModel, the current location's city, or the keyword box. Every city choice goes
 * through loadAirports, which queries the schedule with the city name and the searchCategory
 * argument and anchors an AirportListPopup at the tapped view. Picking there turns the PoiInfoItem
 * into AirportSelected.Arriving for onAirportSelected and dismisses the sheet. The sheet needs a
 * travelId argument and must be shown as a child of a fragment.
 */
package com.seldevex.v.view

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import appcore.appServices
import app.ui.dispatch.CellViewFactory
import cells.createCellAdapterModel
import com.seldevex.android.base.data.City
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.android.base.views.BaseDialogBottomSheet
import com.seldevex.datasource.local.entities.NoteTag
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentAirportCityListBottomSheetBinding
import com.seldevex.v.databinding.ItemAirportCityBinding
import com.seldevex.v.databinding.ItemCityLayout2Binding
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import fragmentargs.observeFragmentStringArg
import kotlinx.coroutines.DisposableHandle as ReleasableHandle
import kotlinx.coroutines.launch
import app.map2.LoadingDialogHelper
import app.location3.requestSingleLocation
import app.permission.util.PermissionHelper
import app.ui2.addDividerDecoration
import recycler.setLinearLayoutManager
import dimens.dp
import app.ui.outline.setGone

class AirportSelectBottomSheet :
    BaseDialogBottomSheet() {

    val searchCategory by observeFragmentStringArg("searchCategory")
    /**
     * Scoped to the parent fragment, so this sheet shares its parent's TravelScheduleViewModel
     * instance; requireParentFragment throws IllegalStateException when no fragment hosts the
     * sheet.
     */
    private val viewModel by viewModels<TravelScheduleViewModel>({
        requireParentFragment()
    })
    private val appConfig = appServices

    lateinit var binding: FragmentAirportCityListBottomSheetBinding

    private val startCity by observeFragmentStringArg("startCity")

    var cityAdapter: SimpleCellDelegateAdapter? = null

    private var handle: ReleasableHandle? = null

    /** Gets the airport picked here (the flight form fills its departure or arrival with it). */
    var onAirportSelected: (AirportSelected.() -> Unit)? = null

    /** Hands an airport picked in the list popup to [onAirportSelected]. */
    val cachedState: ((PoiInfoItem) -> Unit)
        get() = { poi -> onAirportSelected?.invoke(AirportSelected.Arriving(poi.name, poi.id, poi.cityname, com.seldevex.datasource.remote.bean.LongLat(poi.longitude, poi.latitude))) }

    override fun getReservedHeight(): Int {
        // Bundle.getInt yields 0 for a missing key, and the elvis gives 0 when there are no
        // arguments at all.
        return arguments?.getInt("offset") ?: 0
    }

    override fun onContentReady() {
        dismiss()
    }

    /**
     * The keyword is a city name from whichever list or field was used, and v is the popup's
     * anchor. Each call adds another observer for the view's lifecycle, and every emission
     * dismisses the loading indicator and opens a fresh popup.
     */
    fun loadAirports(
        keyword: String,
        searchCategory: String,
        v: View?
    ) {
        LoadingDialogHelper.showFragmentLoadingDelayed(this, 500L)
        TravelScheduleViewModel.loadSchedule(
            1,
            "\u98de\u673a\u573a",
            searchCategory,
            keyword,
        ).observe(viewLifecycleOwner) { items ->
            // The answer is in: the loading requested above gives way to the list.
            LoadingDialogHelper.dismissLoading()
            // The cast to List<PoiInfoItem> is unchecked; a wrong element type only surfaces when
            // the popup's click handler casts the tapped row.
            AirportListPopup(this, items as List<PoiInfoItem>).apply {
                // Choosing an airport hands it to the form, then closes this whole sheet.
                callback = { cachedState(it); this@AirportSelectBottomSheet.dismiss() }
            }.showPopupWindow(v)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAirportCityListBottomSheetBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handle = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws NullPointerException when the sheet has no arguments; a bundle without travelId
        // yields 0, which is then passed to loadDay.
        val travelId = arguments?.getLong("travelId")!!


        binding.hotCityList.addItemDecoration(SpacesItemDecoration(10.dp, 0))
        val hotCityDelegator = createCellAdapterModel(binding.hotCityList)
        hotCityDelegator.register(CellViewFactory(5)) { itemView, _, any ->
            any as City
            // A hot city is a City; its name becomes the keyword and the tapped cell anchors the
            // popup.
            loadAirports(any.name, searchCategory, itemView)
        }
        val hotCityAdapter = SimpleCellDelegateAdapter(hotCityDelegator)
        binding.hotCityList.adapter = hotCityAdapter
        lifecycleScope.launch {
            hotCityAdapter.submitList(appConfig.getHotCities())
            hotCityAdapter.notifyDataSetChanged()
        }

        // Without location permission the location row is hidden; with it, the row gets its click
        // listener only once the single location fix arrives, so taps before that do nothing.
        if (PermissionHelper.hasLocationPermission()) {
            requestSingleLocation { location ->
                binding.locationLayout.setOnClickListener { v ->
                    loadAirports(location.city, searchCategory, v)
                }
            }
        } else {
            binding.locationLayout.setGone()
        }

        binding.cityList.apply {
            setLinearLayoutManager()
            addDividerDecoration()
        }
        val cityDelegator = createCellAdapterModel(binding.cityList)
        cityDelegator.register(CellViewFactory(7)) { itemView, _, any ->
            any as NoteTag
            // Airport cities are NoteTag items; their n field serves as the keyword.
            loadAirports(any.n, searchCategory, itemView)
        }
        SimpleCellDelegateAdapter(cityDelegator).also {
            binding.cityList.adapter = it
            cityAdapter = it
        }

        lifecycleScope.launch {
            cityAdapter?.submitList(appConfig.getAirportCities())
            cityAdapter?.notifyDataSetChanged()
        }



        binding.travelCityList.addItemDecoration(SpacesItemDecoration(10.dp, 0))

        val travelCityDelegator = createCellAdapterModel(binding.travelCityList)
        travelCityDelegator.register(CellViewFactory(5)) { itemView, _, any ->
            any as City
            loadAirports(any.name, searchCategory, itemView)
        }
        val travelCityAdapter = SimpleCellDelegateAdapter(travelCityDelegator)
        binding.travelCityList.adapter = travelCityAdapter

        // Each emission for this travel replaces the travel-city list and redraws it.
        viewModel.loadDay(travelId).observe(viewLifecycleOwner) {
            travelCityAdapter.submitList(it)
            travelCityAdapter.notifyDataSetChanged()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // The search key of the keyword box searches the airports of the typed city (DebouncedClickListener2 kind 6).
        val search = app.collectors.DebouncedClickListener2(this, 6)
        // The action id is ignored and true is returned, so every editor action from the field is
        // consumed and forwarded to the same debounced listener.
        binding.etSearchKeyword.setOnEditorActionListener { v, _, _ -> search.onClick(v); true }

    }

    /**
     * Row for a City in the hot and travel lists: shows its name, and on click dispatches the item
     * at the row's current position to the handler registered with the delegator, dropping clicks
     * for which getItem returns null.
     */
    class CityCellView2(view: View) :
        CellView<City>(view) {
        val binding: ItemAirportCityBinding = ItemAirportCityBinding.bind(view)

        init {
            itemView.setOnClickListener {
                val item = getItem(bindingAdapterPosition) ?: return@setOnClickListener
                dispatchItemClick(it, bindingAdapterPosition, item)
            }
        }

        override fun bindItem(position: Int, data: City) {
            binding.tvName.setText(data.name)
        }
    }

    /**
     * Same layout and click handling as CityCellView2, but for NoteTag items, showing their n
     * field.
     */
    class CityCellView(view: View) : CellView<NoteTag>(view) {
        val binding: ItemAirportCityBinding = ItemAirportCityBinding.bind(view)

        init {
            itemView.setOnClickListener {
                val item = getItem(bindingAdapterPosition) ?: return@setOnClickListener
                dispatchItemClick(it, bindingAdapterPosition, item)
            }
        }

        override fun bindItem(position: Int, data: NoteTag) {
            binding.tvName.setText(data.n)
        }
    }

    class OtherCityCellView(view: View) :
        CellView<NoteTag>(view) {
        val binding: ItemCityLayout2Binding = ItemCityLayout2Binding.bind(view)

        init {
            itemView.setOnClickListener {
                val item = getItem(bindingAdapterPosition) ?: return@setOnClickListener
                dispatchItemClick(it, bindingAdapterPosition, item)
            }
        }

        override fun bindItem(position: Int, data: NoteTag) {
            binding.tvCity.setText(data.n)
            // Example: c = "1" gives red text at 18sp; any other value gives black text at 14sp.
            val textColor = if (data.c == "1") {
                ContextCompat.getColor(itemView.context, R.color.red)
            } else {
                ContextCompat.getColor(itemView.context, R.color.black)
            }
            val textSize = if (data.c != "1") {
                14f
            } else {
                18f
            }
            binding.tvCity.setTextColor(textColor)
            binding.tvCity.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }
}

/** What the airport sheet hands back: one airport (its name, code, city and position), or a pair of them. */
sealed class AirportSelected {
    /**
     * Built by cachedState: code comes from the PoiInfoItem id, city from its cityname, and
     * location from longitude then latitude.
     */
    class Arriving(val name: String, val code: String, val city: String, val location: com.seldevex.datasource.remote.bean.LongLat) : AirportSelected()
    class Both(val source: String, val destination: String) : AirportSelected()
}
