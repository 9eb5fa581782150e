/*
 * Builds a bottom sheet for planning a trip. In onViewCreated it loads an existing plan when a
 * positive id is passed, wires the period, tip and submit buttons, and fills a one-row selectable
 * list from the activity-scoped trip list flow. fillTip records the chosen tip's id and minimum,
 * and showTimePeriodPopup can open the period popup only after that. The popup receives the tip
 * and any previously selected period through a Bundle.
 */
package com.seldevex.v.view

import ads.addBannerAdObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.decorations.SpaceItemDecorator
import com.seldevex.android.base.views.BaseDialogBottomSheet
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.databinding.DialogCreateTripPlanLayoutBinding
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import com.seldevex.v.ui.edit.models.SelectPeriodDate
import com.seldevex.v.ui.main.vm.MainViewModel
import com.seldevex.v.ui.popup.SelectTimePeriodPopup
import dimens.dp2px
import app.trip.data.FunctionDispatcher
import kotlinx.coroutines.launch
import app.recycler.RecyclerViewHelper
import app.playservices.AppUtils
import androidx.lifecycle.liveData
import app.base.livedata.LiveDataObserverWrapper
import app.nearby.SelectionItemType
import app.nearby.TripPlanClickListener
import app.nearby.TripPlanUpdateCallback
import app.travel.schedule.TripPlanEmitContinuation
import app.ui.config.ClickConfig
import app.ui.dispatch.ViewActionHandler

class CreateTripPlanBottomSheetDialog : BaseDialogBottomSheet() {
    override fun getReservedHeight(): Int {
        // With no arguments the height is 0; Bundle.getInt also returns 0 when the "offset" key is
        // missing.
        return arguments?.getInt("offset") ?: 0
    }

    /**
     * Both view models are scoped to the host activity, so this sheet shares their state with the
     * activity's other fragments.
     */
    val mainViewModel by viewModels<MainViewModel>(ownerProducer = { requireActivity() })
    val tripPlanViewModel by viewModels<TripPlanViewModel>({ requireActivity() })
    lateinit var binding: DialogCreateTripPlanLayoutBinding


    var adapter: FunctionDispatcher? = null
    /**
     * Set from the "id" argument in onViewCreated, where only values above 0 start loading an
     * existing plan.
     */
    var tripId: Long = 0
    var selectedPeriod: SelectPeriodDate? = null
    /**
     * Null until fillTip runs; showTimePeriodPopup and the tip label's click handler both branch
     * on it.
     */
    var tipsId: Long? = null
    var minLimit: Int = 0

    /**
     * An empty content falls back to the title, so fillTip(7, 2, "Coast", "") shows "Coast" in
     * both views.
     */
    fun fillTip(id: Long, minLimit: Int, tipTitle: String, tipContent: String) {
        this.minLimit = minLimit
        this.tipsId = id
        binding.tvTipTitle.text = tipTitle
        binding.etTipContent.setText(tipContent.ifEmpty { tipTitle })
    }

    /**
     * The popup's bundle carries the tip's minimum and the current period, whose start and end are
     * null until a period has been selected.
     */
    fun showTimePeriodPopup() {
        if (tipsId == null) {
            AppUtils.logIfNotEmpty("请选择一个旅行攻略")
        } else {
            val bundle = bundleOf(
                "minLimit" to minLimit,
                "tipsId" to tipsId,
                "start" to selectedPeriod?.startTime,
                "end" to selectedPeriod?.endTime
            )
            SelectTimePeriodPopup(this, bundle, TripPlanUpdateCallback(this, 1))
                .showPopupWindow(binding.root)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCreateTripPlanLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bannerContainer.addBannerAdObserver(requireActivity())

        // Missing arguments give -1, and a missing key gives 0 from getLong, so neither case
        // triggers the load below.
        tripId = arguments?.getLong("id") ?: -1
        if (tripId > 0) {
            // The liveData block runs only while it has an active observer, and observing on
            // viewLifecycleOwner stops delivery when the view is destroyed.
            liveData<Any?> { TripPlanEmitContinuation(tripId, tripPlanViewModel).run(this) }
                .observe(viewLifecycleOwner, LiveDataObserverWrapper(TripPlanUpdateCallback(this, 0), 0))
        }


        binding.btnSelectPeriod.setOnClickListener {
            showTimePeriodPopup()
        }

        // The message shown depends only on whether a tip has been chosen.
        binding.tvSelectTip.setOnClickListener {
            if (tipsId == null) {
                AppUtils.logIfNotEmpty("请选择一个旅行攻略")
            } else {
                AppUtils.logIfNotEmpty("请选择旅行日期")
            }
        }


        // A row with no wrapping keeps every cell on one line, and SPACE_EVENLY splits the
        // leftover width equally around the cells.
        val manager = FlexboxLayoutManager(requireContext())
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.NOWRAP


        manager.justifyContent = JustifyContent.SPACE_EVENLY
        binding.recyclerView.layoutManager = manager

        // The 5dp value is converted to pixels once and used for both spacing arguments of the
        // decorator.
        val space = 5.dp2px

        binding.recyclerView.addItemDecoration(SpaceItemDecorator(space, space))

        // The with block returns its last expression, the adapter built over this helper.
        val cellAdapter = with(RecyclerViewHelper.createHelper(binding.recyclerView)) {
            // A select position of -1 starts the list with no cell selected.
            val selectType = SelectionHand<Any?>(selectPosition = -1)
            register(SelectionItemType(selectType, 0), ClickConfig(ViewActionHandler(this@CreateTripPlanBottomSheetDialog, 4)))
            SimpleCellDelegateAdapter(this)
        }
        binding.recyclerView.adapter = cellAdapter
        // The collector runs only while the lifecycle is at least CREATED and is cancelled when it
        // drops below that state.
        val tripListFlow = mainViewModel.observeTripList(false)
        lifecycleScope.launch {
            tripListFlow.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.CREATED,
            ).collect {
                cellAdapter.submitList(it)
                // The adapter has no differ: submitList only appends, and the list learns of the rows here, as the
                // app's other plain lists do (a list laid out before they came would stay empty).
                cellAdapter.notifyItemRangeInserted(cellAdapter.itemCount - it.size, it.size)
            }
        }
        binding.btnSubmit.setOnClickListener(TripPlanClickListener(this, 2))
    }
}
