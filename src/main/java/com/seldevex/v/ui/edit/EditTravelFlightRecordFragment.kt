/*
 * Lets the user create or edit a flight entry of a travel plan and save it. Form state lives both
 * in the views and in mutable fields that the save sends. Text watchers copy view text into
 * flightNumber, departureAirport and arrivalAirport, while the pickers set locations and cities
 * directly. The form can be filled by loading an existing record through the activity-scoped
 * scheduleViewModel, by the flight editor sheet, or by the time and airport sheets. Save is
 * enabled by isFormComplete and passes an AddTravelRecordDto to editScheduleViewModel; when that
 * call reports back, removeFragment is called four times.
 */
package com.seldevex.v.ui.edit

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import fragmentargs.observeFragmentArg
import cells.recyclerViewHelper as cellAdapterModel
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.decorations.DividerItemDecoration
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.datasource.remote.dto.AddTravelRecordDto
import com.seldevex.datasource.remote.dto.PlanTraffic
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentEditTravelFlightRecordBinding
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import com.seldevex.v.view.AirportSelectBottomSheet
import com.seldevex.v.view.AirportSelected
import com.seldevex.v.view.SelectTimeBottomSheet
import app.permission.util.PermissionHelper
import strings.orDefault
import app.textlayout.DecimalInputFilter
import android.text.method.PasswordTransformationMethod as PasswordMaskTransformation
import dimens.dp
import recycler.setLinearLayoutManager

class EditTravelFlightRecordFragment :
    AppFragment<FragmentEditTravelFlightRecordBinding>(0) {
    /**
     * Read from the "travelId" argument and only passed on to the airport sheet.
     */
    private val travelIdArg by observeFragmentArg<Long>("travelId")
    /**
     * Scoped to this fragment and used only for the save call.
     */
    val editScheduleViewModel by viewModels<TravelEditScheduleViewModel>()
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; here it
     * only loads the record being edited.
     */
    private val scheduleViewModel by activityViewModels<TravelScheduleViewModel>()


    override fun createBinding(): ViewBinding {
        return FragmentEditTravelFlightRecordBinding.inflate(layoutInflater)
    }


    /**
     * Set in onAttach from the "planId" argument, or -1 when that argument is absent; the save
     * sends it converted to Int as travelId.
     */
    var planId: Long = 0L
    /**
     * Coordinates sent with the save; null until a record is loaded, the flight editor returns or
     * a departure airport is picked, and while null the save sends null longitude and latitude.
     */
    var startLocation: LongLat? = null
    var endLocation: LongLat? = null
    /**
     * -1 means a new record: nothing is loaded and the save sends -1 as the id. Any other value
     * comes from the "id" argument and loads that record.
     */
    var recordId: Long = -1
    /**
     * Kept equal to the flight number view's text by a watcher, and sent as both startName and
     * transportNumber.
     */
    var flightNumber: String = ""
    var departureAirport: String = ""
    var arrivalAirport: String = ""
    var airline: String = ""
    /** The cities of the airports picked in the airport sheet; empty until one is picked. */
    var departureCity: String = ""
    var arrivalCity: String = ""

    /**
     * Save is enabled only when flight number, departure time and both airports are non-empty.
     * This is checked once at setup and again whenever one of those fields changes.
     */
    fun isFormComplete() = with(binding.flightInput) {
        !flightNumberView.text.isNullOrEmpty() && !departureTimeView.text.isNullOrEmpty() &&
            !departureAirportView.text.isNullOrEmpty() && !arrivalAirportView.text.isNullOrEmpty()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing key yields the default -1 rather than null, so the !! only fires when
        // arguments itself is null.
        planId = arguments?.getLong("planId", -1)!!
        recordId = arguments?.getLong("id", -1)!!
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removes the extra start inset the toolbar adds beside the navigation icon.
        binding.stateToolbar.toolbar.setContentInsetStartWithNavigation(0)

        binding.stateToolbar.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        val navigationIconTint =
            ContextCompat.getColor(requireContext(), R.color.state_toolbar_nav_fore)
        binding.stateToolbar.toolbar.setNavigationIconTint(navigationIconTint)

        val recyclerView = binding.flightInput.recyclerView
        recyclerView.setLinearLayoutManager()
        // cellAdapterModel is the recyclerViewHelper extension under an import alias; the
        // FlightItemCellView factory is registered for the train_list_item_view layout before the
        // adapter wraps the model.
        val cellModel = recyclerView.cellAdapterModel()
        cellModel.register(R.layout.train_list_item_view, { com.seldevex.v.ui.edit.cells.FlightItemCellView(it) })
        val cellAdapter = SimpleCellDelegateAdapter(cellModel)
        val dividerColor = ContextCompat.getColor(requireContext(), R.color.sep_ecedf1)
        binding.flightInput.recyclerView.addItemDecoration(
            DividerItemDecoration(dividerColor, 10.dp, 10.dp, 1.dp)
        )
        binding.flightInput.recyclerView.adapter = cellAdapter

        // An existing record is being edited: load it into the form
        recordId.run {
            if (this != -1L) {
                // Once the watchers registered below are in place, setting these views' text also
                // sets flightNumber, departureAirport and arrivalAirport, here to the loaded
                // number and short airport names; the cities stay empty.
                scheduleViewModel.getFlightData(recordId).observe(viewLifecycleOwner) {
                    flightNumber = it.flightNumber
                    startLocation = LongLat(it.startDeptLongitude, it.startDeptLatitude)
                    endLocation = LongLat(it.endDeptLongitude, it.endDeptLatitude)
                    binding.flightInput.flightNumberView.setText(it.flightNumber)
                    // The time is shown as HH:mm with a trailing hyphen, so 09:30 becomes
                    // "09:30-", and the save sends this text as startTime.
                    binding.flightInput.departureTimeView.text = "${it.startTime.mFormat("HH:mm")}-"
                    binding.flightInput.departureAirportView.text = it.startDeptShortName
                    binding.flightInput.arrivalAirportView.text = it.endDeparShortName
                    binding.flightInput.contactNameInput.setText(it.contactName)
                    binding.flightInput.contactPhoneInput.setText(it.contactPhone)
                    binding.flightInput.durationInput.setText("${it.flightDuration}")
                }
            }
        }

        binding.flightInput.flightNumberView.setOnClickListener {
            // Inside the callback the result is the lambda receiver, so bare names resolve to its
            // members first; the labelled assignment at the end targets the fragment's own field.
            EditorFlightFragment.show(childFragmentManager, "FlightFragment") {
                when (this) {
                    is EditorFlightCallback.FlightInfo -> {
                        binding.flightInput.flightNumberView.setText(flightNumber)
                        // The formatted start time with a trailing hyphen is passed together with
                        // "-:-" as the alternative.
                        binding.flightInput.departureTimeView.text = DateUtils.orDefault(
                            "${start_schedule.mFormat("HH:mm")}-",
                            "-:-"
                        )
                        binding.flightInput.departureAirportView.text = departureAirport
                        binding.flightInput.arrivalAirportView.text = arrivalAirport
                        binding.flightInput.contactNameInput.setText(contactName)
                        binding.flightInput.contactPhoneInput.setText(contactPhone)
                        binding.flightInput.durationInput.setText("$duration")
                        startLocation = LongLat(longitude = startLon, latitude = startLat)
                        endLocation = LongLat(longitude = endLon, latitude = endLat)
                        this@EditTravelFlightRecordFragment.flightNumber = flightNumber
                    }
                }
            }

        }

        binding.flightInput.departureTimeView.setOnClickListener {
            showTimePicker()
        }
        // Both airport views share one picker, which tells them apart by comparing the view it was
        // given.
        binding.flightInput.departureAirportView.setOnClickListener {
            showAirportPicker(binding.flightInput.departureAirportView)
        }
        binding.flightInput.arrivalAirportView.setOnClickListener {
            showAirportPicker(binding.flightInput.arrivalAirportView)
        }
        // These transformations only mask what is drawn; text still returns the typed characters,
        // and that is what the save sends.
        binding.flightInput.contactNameInput.transformationMethod = PasswordMaskTransformation()
        binding.flightInput.contactPhoneInput.transformationMethod = PasswordMaskTransformation()
        binding.flightInput.durationInput.filters = arrayOf(DecimalInputFilter(binding.flightInput.durationInput))

        // Initial state only; the watchers below recompute it whenever one of the four required
        // views changes.
        binding.saveButton.isEnabled = isFormComplete()

        binding.saveButton.setOnClickListener {
            // travelDuration is the duration text when it parses as a number and otherwise 0:
            // "2.5" is sent as "2.5", while "" or "abc" becomes "0". endTime is always sent empty.
            editScheduleViewModel.addTravelRecord(
                dto = AddTravelRecordDto(
                    id = recordId,
                    travelId = planId.toInt(),
                    travelType = PlanTraffic.AIR.id0,
                    startLongitude = startLocation?.longitude,
                    startLatitude = startLocation?.latitude,
                    endLongitude = endLocation?.longitude,
                    endLatitude = endLocation?.latitude,
                    startName = flightNumber,
                    startTime = binding.flightInput.departureTimeView.text.toString(),
                    endTime = "",
                    airLine = airline,
                    startStopName = departureAirport,
                    endStopName = arrivalAirport,
                    transportNumber = flightNumber,
                    travelDuration = "${binding.flightInput.durationInput.text.toString().takeIf { it.toDoubleOrNull() != null } ?: 0}",
                    contactName = binding.flightInput.contactNameInput.text.toString(),
                    contactPhone = binding.flightInput.contactPhoneInput.text.toString(),
                    startCityName = departureCity,
                    endCityName = arrivalCity,
                )
            ).observe(viewLifecycleOwner) {
                // 0..3 is inclusive, so removeFragment runs four times once the save reports back.
                for (i in 0..3) {
                    requireActivity().removeFragment()
                }
            }
        }
        binding.flightInput.departureAirportView.addTextChangedListener {
            binding.saveButton.isEnabled = isFormComplete()
        }
        binding.flightInput.arrivalAirportView.addTextChangedListener {
            binding.saveButton.isEnabled = isFormComplete()
        }
        binding.flightInput.flightNumberView.addTextChangedListener {
            binding.saveButton.isEnabled = isFormComplete()
        }
        binding.flightInput.departureTimeView.addTextChangedListener {
            binding.saveButton.isEnabled = isFormComplete()
        }
        // The save sends the fields: they follow the views, whichever way these were filled.
        binding.flightInput.flightNumberView.addTextChangedListener { flightNumber = it.toString() }
        binding.flightInput.departureAirportView.addTextChangedListener { departureAirport = it.toString() }
        binding.flightInput.arrivalAirportView.addTextChangedListener { arrivalAirport = it.toString() }

        // The callback ignores its argument, so nothing in this fragment depends on the outcome of
        // the request.
        PermissionHelper.requestPermissions(
            context = requireActivity(),
            rationale = app.permission.util.PermissionRationale(4),
            callback = { _: Any? -> },
        )

        binding.flightInput.searchButton.setOnClickListener {
            binding.root.showKeyboard(false)
        }
        binding.flightInput.ticketView.setOnClickListener {
            binding.root.showKeyboard(false)
            EditorTravelTicketFragment.show(
                childFragmentManager,
                "editTicketFragment",
                bundle = {

                },
            )
        }
    }


    /**
     * The sheet is given showDays set to true and zero for both the start and the end date.
     */
    fun showTimePicker() {
        val sheet = SelectTimeBottomSheet()
        sheet.arguments = bundleOf(
            "showDays" to true,
            "startDate" to 0L,
            "endDate" to 0L,
        )
        sheet.show(childFragmentManager, "TravelBottomMenuSheet")
        // Only start is used, and it must be a Long or the cast throws. The picked time replaces
        // the text without a trailing hyphen, e.g. "14:05", and setting it fires the watcher that
        // re-checks Save.
        sheet.callback = { start, end ->
            binding.flightInput.departureTimeView.text = (start as Long).mFormat("HH:mm")
            binding.flightInput.departureTimeView.requestFocus()
            binding.flightInput.flightNumberView.requestFocus()
        }
    }


    fun showAirportPicker(textView: AppCompatTextView) {
        // The view's top edge within its parent is passed to the sheet as offset.
        val offset = textView.top
        val travelId = travelIdArg
        // The picked departure airport's city is passed as the start city. It is an empty string
        // until one has been picked.
        val startCity = departureCity.orDefault("")
        val sheet = AirportSelectBottomSheet()
        sheet.arguments = bundleOf(
            "searchCategory" to "飞机场",
            "offset" to offset,
            "travelId" to travelId,
            "startCity" to startCity,
        )
        sheet.show(childFragmentManager, "AirportSelectBottomSheet")
        // Arriving updates the view, its airport field, its tag, its city and its location. Both
        // only sets the view's text: source "A" and destination "B" give "A&B", which the watcher
        // then copies into departureAirport or arrivalAirport while city and location stay
        // unchanged.
        sheet.onAirportSelected = {
            when (this) {
                is AirportSelected.Arriving -> {
                    textView.text = name
                    if (textView == binding.flightInput.departureAirportView) departureAirport = name else arrivalAirport = name
                    // The airport code is kept only as the view's tag, and the save does not read
                    // it.
                    textView.tag = code
                    // The picked airport's city and position go with it, as the save sends them.
                    if (textView == binding.flightInput.departureAirportView) { departureCity = city; startLocation = location }
                    else { arrivalCity = city; endLocation = location }
                }

                is AirportSelected.Both -> {
                    textView.text = "$source&${destination}"
                }
            }

        }
    }


}
