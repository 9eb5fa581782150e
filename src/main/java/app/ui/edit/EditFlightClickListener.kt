/*
 * Handles the taps on the flight-record edit form, with one listener instance per action: actionId
 * picks saving the record, looking up a flight schedule, picking the departure date, picking the
 * start or end airport, or opening the time picker. Each branch gives haptic feedback and then
 * drops the tap if the same instance handled one less than 200 ms earlier. Lookups and saves read
 * the fragment's binding and fields and call editScheduleViewModel. Their LiveData results go to
 * callbacks observed with the fragment's view lifecycle.
 */
package app.ui.edit

import app.textlayout.formatMillis
import com.blankj.utilcode.util.KeyboardUtils
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.os.bundleOf
import app.base.livedata.LiveDataObserverWrapper
import app.location2.LambdaAdapter
import app.map2.LoadingDialogHelper
import app.playservices.AppUtils
import app.textlayout.DateUtils2
import com.blankj.utilcode.util.ToastUtils
import com.ixvorix.PickDateAndDayBottomSheet
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentEditTravelFlightRecordBinding
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel

/**
 * actionId picks the branch in onClick: 0 saves, 1 looks up the schedule, 2 picks the date, 3 and
 * 4 pick the start and end airports, and any other value opens the time picker.
 */
class EditFlightClickListener(val fragment: EditTravelFlightRecordFragment, val actionId: Int) : View.OnClickListener {
    /**
     * Elapsed-realtime milliseconds of the last tap this instance handled. It starts at 0, so the
     * first tap always passes once the device has been up for more than 200 ms.
     */
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // Feedback fires before the debounce check, so dropped taps still vibrate.
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // Ignore repeated clicks within 200 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                // Invalid input only passes the error_input_data string to AppUtils.logIfNotEmpty,
                // and nothing is saved.
                if (!validateInput()) {
                    val message = fragment.getString(R.string.error_input_data)
                    AppUtils.logIfNotEmpty(message)
                } else {
                    saveFlightSchedule()
                }
                // The stamp is taken after the work is done. Example: a tap handled at 1000 ms
                // means a tap at 1150 ms is dropped and one at 1250 ms runs.
                lastClickTime = SystemClock.elapsedRealtime()
            }
            1 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                // The cast throws ClassCastException if the fragment's binding is of another type.
                val b = fragment.binding as FragmentEditTravelFlightRecordBinding
                val editForm = b.editForm
                val flightNumberView = editForm.flightNumberInput
                val flightNo = flightNumberView.text.toString()
                val departDate = editForm.departDateText.text.toString()
                // The flight number is checked first, so with both fields empty only its toast
                // shows. The fetch runs only when both fields are filled.
                when {
                    flightNo.isEmpty() -> ToastUtils.showShort("请输入航班号")
                    departDate.isEmpty() -> ToastUtils.showShort("请选择出发日期")
                    else -> fetchFlightSchedule(flightNo, departDate)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
            2 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val dlg = PickDateAndDayBottomSheet()
                dlg.arguments = bundleOf("limit" to true)
                dlg.show(fragment.childFragmentManager, "PickDateAndDayBottomSheet")
                // The picked date comes back through FlightRecordCallback with code 2.
                dlg.onDateSelected = FlightRecordCallback(fragment, 2)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            3 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                // The start and end airport taps share showAirportPicker and differ only in the
                // text view they pass.
                val airportView = (fragment.binding as FragmentEditTravelFlightRecordBinding).editForm.startAirportText
                fragment.showAirportPicker(airportView)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            4 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val airportView = (fragment.binding as FragmentEditTravelFlightRecordBinding).editForm.endAirportText
                fragment.showAirportPicker(airportView)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            5 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                fragment.showTimePicker()
                lastClickTime = SystemClock.elapsedRealtime()
            }
            else -> {
                // Any actionId other than 0 to 4 behaves exactly like 5.
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                fragment.showTimePicker()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

    private fun fetchFlightSchedule(
        flightNo: String,
        date: String
    ) {
        LoadingDialogHelper.launchMainImmediately(fragment, 500)
        // This is observed with the view lifecycle, so nothing is delivered after the view is
        // destroyed. FlightRecordCallback with code 1 receives the result.
        fragment.editScheduleViewModel.fetchFlightSchedule(flightNo, date)
            .observe(fragment.viewLifecycleOwner, LiveDataObserverWrapper(FlightRecordCallback(fragment, 1), 17))

        // The keyboard is hidden after the request has been started, using the flight number
        // field.
        KeyboardUtils.hideSoftInput(
            (fragment.binding as FragmentEditTravelFlightRecordBinding)
                .editForm.flightNumberInput
        )
    }

    // The arrival value has to sort after the departure value
    private fun validateInput(): Boolean {
        // Kotlin's > on strings is compareTo, so this is a lexicographic test. For example, "B" >
        // "A" passes and "A" > "A" fails.
        return fragment.departureAirport > fragment.flightNumber
    }

    /**
     * Builds a ScheduleFlight from the form texts and fragment fields and saves it under
     * fragment.planId. onClick calls it only after validateInput passes.
     */
    private fun saveFlightSchedule() {
        val viewModelTemp: TravelEditScheduleViewModel = fragment.editScheduleViewModel
        val b = fragment.binding as FragmentEditTravelFlightRecordBinding
        val currentEffectiveAirportStart = b.editForm.startAirportText.text.toString()
        val currentEffectiveAirportEnd = b.editForm.endAirportText.text.toString()
        val currentFlightNumber = b.editForm.flightNumberInput.text.toString()
        val currentDepartTime = b.editForm.departTimeInput.text.toString()
        val currentArriveTime = b.editForm.arriveTimeInput.text.toString()
        val currentEndAddress = fragment.arrivalAirport
        val currentCompanyName = fragment.airline
        // The tag on departDateText must hold a millisecond timestamp as text, because a
        // non-numeric tag makes toLong throw NumberFormatException.
        val currentStartDate = formatMillis(
            (fragment.binding as FragmentEditTravelFlightRecordBinding).editForm.departDateText.tag.toString().toLong(),
            DateUtils2.FORMAT
        )
        val currentFlightStartAddress: String = fragment.flightNumber
        val currentTrainNumber: String = fragment.departureAirport

        // A missing start or end location is stored as LongLat(0.0, 0.0) rather than null.
        val currentStartLongLat: LongLat = fragment.startLocation ?: LongLat(0.0, 0.0)
        val currentEndLongLat: LongLat = fragment.endLocation ?: LongLat(0.0, 0.0)

        // The arguments are positional, so their order must match the ScheduleFlight constructor.
        val currentSchedule = ScheduleFlight(
            fragment.recordId,
            currentStartDate,
            currentFlightStartAddress,
            currentTrainNumber,
            currentEffectiveAirportStart,
            currentEffectiveAirportEnd,
            currentEndAddress,
            currentCompanyName,
            currentFlightNumber,
            currentDepartTime,
            currentArriveTime,
            "",
            currentStartLongLat,
            currentEndLongLat)

        // The save result goes to LambdaAdapter with code 7, observed on the same view-lifecycle
        // basis as the lookup.
        viewModelTemp.saveFlightSchedule(currentSchedule, fragment.planId)
            .observe(fragment.viewLifecycleOwner, LiveDataObserverWrapper(LambdaAdapter(fragment, 7), 17))
    }
}
