/*
 * Builds the form for adding a train to a trip plan: it prefills both stations and the date from
 * activity-scoped view models, then searches either by station pair or by train number and shows
 * the matches in a list. The picked date lives in the date text's tag as epoch millis, and both
 * searchTrains and onClick read it back from there. The MotionLayout moves to its end state when
 * results arrive and back to its start when a station is being chosen. The "flightOptions" view's
 * visibility selects number mode, both for the search and for what tapping a result does.
 */
package com.seldevex.v.ui.edit

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.activity.addCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dimens.dp
import ads.addBannerAdObserver
import fragmentargs.observeFragmentArg as lazyObserveFragmentArg
import app.map2.LoadingDialogHelper
import com.seldevex.datasource.remote.Train
import app.permission.util.PermissionHelper
import app.textlayout.formatMillis
import app.recycler.RecyclerViewHelper
import app.textlayout.DateUtils2.FORMAT_MM_DD
import app.textlayout.DateUtils2.FORMAT_YYYYMMDD
import android.text.method.HideReturnsTransformationMethod as PlainTransformation
import app.ui.outline.refreshAdapter
import app.ui2.clearAdapter
import recycler.setLinearLayoutManager
import app.ui2.submitCells
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.textview.MaterialTextView
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentTripPlanTrainRecordBinding
import com.seldevex.v.ui.city.TripCitySelectFragment
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import com.seldevex.v.ui.edit.vm.TrainViewModel
import com.seldevex.v.ui.edit.cells.TrainItemCellView

class CreateTripTrainFragment : AppFragment<FragmentTripPlanTrainRecordBinding>(0) {

    /**
     * All four view models are scoped to the activity, so their state is shared with other screens
     * in it and outlives this fragment's view.
     */
    val travelScheduleViewModel by viewModels<TravelScheduleViewModel>(ownerProducer = { requireActivity() })
    val tripPlanViewModel by viewModels<TripPlanViewModel>(ownerProducer = { requireActivity() })
    val trainViewModel by viewModels<TrainViewModel>(ownerProducer = { requireActivity() })
    val travelEditScheduleViewModel by viewModels<TravelEditScheduleViewModel>(ownerProducer = { requireActivity() })

    val travelId by lazyObserveFragmentArg<Long>("travelId")
    var planId: Long = 0L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws only when no arguments bundle was set; a bundle without "planId" yields -1
        // instead.
        planId = arguments?.getLong("planId", -1L)!!
    }

    override fun initView(binding: FragmentTripPlanTrainRecordBinding) {

        binding.adContainer.addBannerAdObserver(requireActivity())

        getBinding().motionLayout.setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {}
        })

        // Back press and toolbar navigation both run the same callback with kind 3, so both exits
        // behave alike; passing this ties the back callback to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            app.ui.edit.TrainFragmentCallback(this@CreateTripTrainFragment, 3)(this)
        }

        getBinding().toolbar.setNavigationOnClickListener {
            app.ui.edit.TrainFragmentCallback(this@CreateTripTrainFragment, 3)(it)
        }
        getBinding().toolbar.setNavigationIconTint(
            ContextCompat.getColor(
                requireContext(), R.color.app_icon_color_base
            )
        )

        travelScheduleViewModel.requestTripCity(travelId)
            .observe(viewLifecycleOwner) {
                it?.run {
                    // Each station is filled only while empty, so a later emission does not
                    // overwrite one the user already chose through the city picker.
                    if (getBinding().departStationText.text.isNullOrEmpty()) {
                        getBinding().departStationText.text = it.startAt
                    }
                    if (getBinding().arrivalStationText.text.isNullOrEmpty()) {
                        getBinding().arrivalStationText.text = it.endAt
                    }
                }
            }

        tripPlanViewModel.requestTripPlanTime(planId)
            .observe(viewLifecycleOwner) {
                val timestamp = it.dateAt
                // This sets both the visible date and the tag that search and save parse.
                setDateText(getBinding().dateText, timestamp)
            }

        PermissionHelper.requestPermissions(
            requireActivity(),
            onDeniedCallback = {
            },
            onGrantedCallback = {
            })

        getBinding().departStationText.setOnClickListener { view ->
            showCitySelect(
                this@CreateTripTrainFragment, view as MaterialTextView
            )
        }

        getBinding().arrivalStationText.setOnClickListener { view ->
            showCitySelect(
                this@CreateTripTrainFragment, view as MaterialTextView
            )
        }

        getBinding().dateText.setOnClickListener {
            com.ixvorix.PickDateAndDayBottomSheet().apply { onDateSelected = { setDateText(getBinding().dateText, it.timeInMillis) } }.show(
                childFragmentManager, "planTimePicker"
            )
        }

        getBinding().helpText.setOnClickListener {
        }

        // Starting state: the number tab is highlighted and the select tab is not.
        updateBackgrounds(false, true)

        getBinding().trainSelectTab.setOnClickListener(app.ui.edit.TrainClickListener(this, 0))
        getBinding().trainNumberTab.setOnClickListener(app.ui.edit.TrainClickListener(this, 1))

        getBinding().searchButton.setOnClickListener {
            searchTrains()
        }

        getBinding().uiDataList.setLinearLayoutManager()
        SimpleCellDelegateAdapter(
            RecyclerViewHelper.createHelper(getBinding().uiDataList).apply {
                register(R.layout.train_list_item_view2, { TrainItemCellView(it) }, { view, position, item ->
                            view.tag = item
                            onClick(view, position, item as Train)
                    })
            },
        ).also {
            getBinding().uiDataList.addItemDecoration(SpacesItemDecoration(16.dp, 10.dp))
            getBinding().uiDataList.adapter = it
        }

        // HideReturnsTransformationMethod keeps the train number shown as plain text rather than
        // masked.
        binding.trainNumberInput.transformationMethod = PlainTransformation()
    }

    /**
     * The two flags are applied independently, so a caller may highlight both tabs, one, or
     * neither.
     */
    fun updateBackgrounds(trainSelectVisible: Boolean, trainNumberVisible: Boolean) {
        val selectedBackground = ContextCompat.getColor(
            requireContext(), R.color.md_theme_primaryContainer
        )
        getBinding().trainSelectTab.setBackgroundColor(
            if (trainSelectVisible) selectedBackground else Color.TRANSPARENT
        )
        getBinding().trainNumberTab.setBackgroundColor(
            if (trainNumberVisible) selectedBackground else Color.TRANSPARENT
        )
    }

    fun searchTrains() {
        val departStation = getBinding().departStationText.text.toString()
        val arrivalStation = getBinding().arrivalStationText.text.toString()
        // Without a tag, meaning no date has been set yet, the search stops with no message; a
        // non-numeric tag would throw NumberFormatException.
        val dateTimestamp = getBinding().dateText.tag?.toString()?.toLong() ?: return
        val formattedDate = dateTimestamp.formatMillis(FORMAT_YYYYMMDD)

        // Departure is checked first, so with both stations blank only the departure message is
        // logged.
        when {
            departStation.isBlank() -> {
                app.playservices.AppUtils.logIfNotEmpty("请选择出发站")
                return
            }

            arrivalStation.isBlank() -> {
                app.playservices.AppUtils.logIfNotEmpty("请选择到达站")
                return
            }
        }

        // The popup opens before the number check, so that early return must dismiss it; the other
        // paths leave it showing when they hand the result to their callback.
        LoadingDialogHelper.showFragmentLoadingPopup(this)
        // In number mode the stations must still be non-blank even though only the number and date
        // are sent.
        if (getBinding().flightOptions.isVisible) {
            val trainNumber = getBinding().trainNumberInput.text.toString()
            if (trainNumber.isBlank()) {
                app.playservices.AppUtils.logIfNotEmpty("请填写车次编号")
                LoadingDialogHelper.dismissLoading()
                return
            }
            trainViewModel.trainNumberSearch(trainNumber, formattedDate)
                .observe(viewLifecycleOwner) {
                    app.ui.edit.TrainFragmentCallback(this, 6)(it)
                }
        } else {
            trainViewModel.trainSearch(departStation, arrivalStation, formattedDate)
                .observe(viewLifecycleOwner) {
                    app.ui.edit.TrainFragmentCallback(this, 7)(it)
                }
        }
    }


    /**
     * A non-empty result moves the MotionLayout to its end state; the list is replaced either way,
     * so an empty result also clears the previous rows.
     */
    fun showResults(list: List<Any>) {

        if (list.isNotEmpty()) {
            getBinding().motionLayout.transitionToEnd()
        } else {
            app.playservices.AppUtils.logIfNotEmpty("未查询到相关信息")
        }

        // Clear, then submit, then refresh, so the adapter never mixes old cells with new ones.
        getBinding().uiDataList.clearAdapter()
        getBinding().uiDataList.submitCells(list)
        getBinding().uiDataList.refreshAdapter()
    }

    fun setDateText(view: MaterialTextView, pickedMillis: Long) {
        val spanUtils = SpanUtils()
        // The raw Long goes into the tag while the text shows only month and day, so the year is
        // recoverable only from the tag.
        view.tag = pickedMillis
        spanUtils.append(pickedMillis.formatMillis(FORMAT_MM_DD))
        // SpanUtils applies this color to the segment just appended, so only the date is tinted
        // and the "(出发)" suffix keeps the default color.
        spanUtils.setForegroundColor(ContextCompat.getColor(requireContext(), R.color.app_icon_color_base))
        spanUtils.append("(出发)")
        view.text = spanUtils.create()
    }

    /**
     * A picked train joins the plan, on the date shown (kept in the date text's tag); once it is
     * stored the trip screens are told to refresh and the form closes. A stop of the train found by
     * its number goes to the first-commit handler (ViewActionHandler kind 24): from the list's first
     * stop to the picked one, once confirmed.
     */
    fun onClick(view: View, position: Int, item: Train) {
        // Rows found by number are handled elsewhere and are not saved here.
        if (getBinding().flightOptions.isVisible) {
            app.ui.dispatch.ViewActionHandler(this, 24)(view, position, item)
            return
        }
        LoadingDialogHelper.showFragmentLoadingPopup(this)
        // No null guard is needed here because rows only appear after a search, and searchTrains
        // returns before searching when the tag is missing; note that this save uses FORMAT_YMD,
        // while the search uses FORMAT_YYYYMMDD.
        val date = (getBinding().dateText.tag.toString().toLong()).formatMillis(app.textlayout.DateUtils2.FORMAT_YMD)
        travelEditScheduleViewModel.saveTrain(item, date, planId)
            .observe(viewLifecycleOwner) { app.ui.edit.TrainFragmentCallback(this, 8).invoke(it) }
    }

    override fun createBinding(): FragmentTripPlanTrainRecordBinding {
        return FragmentTripPlanTrainRecordBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * One function serves both station fields, because the chosen city's name is written into
         * whichever view was tapped.
         */
        fun showCitySelect(fragment: CreateTripTrainFragment, view: MaterialTextView) {
            // Returning to the start state hides the results while a station is being changed.
            fragment.getBinding().motionLayout.transitionToStart()
            val citySelectFragment = TripCitySelectFragment()
            citySelectFragment.arguments = bundleOf(
                "offset" to (view.top - 20.dp), "travelId" to fragment.travelId
            )
            citySelectFragment.show(
                fragment.childFragmentManager, "TripCitySelectFragment"
            )
            // The handler is set after show() and still works, since it is only invoked later when
            // the user picks a city.
            citySelectFragment.onCitySelected = { city ->
                view.text = city.name
            }
        }
    }
}
