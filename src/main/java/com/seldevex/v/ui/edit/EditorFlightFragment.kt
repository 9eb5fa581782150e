package com.seldevex.v.ui.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.map2.LoadingDialogHelper
import app.travel.FlightInfo
import cells.CellAdapterModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.ui.edit.cells.FlightItemCellView
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import dimens.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** What the flight lookup sheet ([EditorFlightFragment]) hands back to the flight form. */
sealed class EditorFlightCallback {
    /**
     * A picked flight: its number, take-off ([start_schedule], epoch millis), both airports with
     * their positions (0 when not found), the booking's contact and the flight time in minutes.
     */
    class FlightInfo(
        val flightNumber: String,
        val start_schedule: Long,
        val departureAirport: String,
        val arrivalAirport: String,
        val contactName: String,
        val contactPhone: String,
        val duration: Long,
        val startLon: Double,
        val startLat: Double,
        val endLon: Double,
        val endLat: Double,
    ) : EditorFlightCallback()
}

/**
 * Flight lookup of the flight form (EditTravelFlightRecordFragment): a flight number is looked up
 * for today ([TravelEditScheduleViewModel.fetchFlightSchedule]) and the flight picked from the
 * results goes back through [show]'s callback. Written from that caller.
 */
class EditorFlightFragment : BottomSheetDialogFragment() {

    private val editScheduleViewModel by viewModels<TravelEditScheduleViewModel>()

    /** Gets the picked flight; dropped with the view. */
    var onFlightPicked: (EditorFlightCallback.() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val numberInput = AppCompatEditText(context).apply {
            hint = "航班号"
            isSingleLine = true
        }
        val searchButton = MaterialButton(context).apply { text = "查询" }
        val resultList = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val cells = CellAdapterModel()
        cells.register(R.layout.train_list_item_view, { FlightItemCellView(it) }, { _, _, item ->
            pick(numberInput.text.toString().trim(), item as FlightInfo)
        })
        val adapter = SimpleCellDelegateAdapter(cells)
        resultList.adapter = adapter
        searchButton.setOnClickListener {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            LoadingDialogHelper.showFragmentLoadingPopup(this)
            editScheduleViewModel.fetchFlightSchedule(numberInput.text.toString().trim(), date)
                .observe(viewLifecycleOwner) { found ->
                    LoadingDialogHelper.dismissLoading()
                    adapter.clear()
                    adapter.submitList(found as List<Any?>)
                    adapter.notifyDataSetChanged()
                }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16.dp, 16.dp, 16.dp, 16.dp)
            addView(numberInput)
            addView(searchButton)
            addView(resultList)
        }
    }

    /** Hands [flight] (number [flightNumber]) to the form and closes the sheet. */
    private fun pick(flightNumber: String, flight: FlightInfo) {
        val takeOff = millis(flight.date, flight.startTime)
        var landing = millis(flight.date, flight.endTime)
        // A landing time earlier than the take-off is on the next day.
        if (landing in 1 until takeOff) landing += 24 * 60 * 60 * 1000L
        val minutes = if (takeOff > 0 && landing > 0) (landing - takeOff) / 60000 else 0L
        onFlightPicked?.invoke(
            EditorFlightCallback.FlightInfo(
                flightNumber = flightNumber,
                start_schedule = takeOff,
                departureAirport = flight.startPlace,
                arrivalAirport = flight.endPlace,
                contactName = "",
                contactPhone = "",
                duration = minutes,
                startLon = flight.startLongLat?.longitude ?: 0.0,
                startLat = flight.startLongLat?.latitude ?: 0.0,
                endLon = flight.endLongLat?.longitude ?: 0.0,
                endLat = flight.endLongLat?.latitude ?: 0.0,
            )
        )
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onFlightPicked = null
    }

    companion object {
        private fun millis(date: String, time: String): Long =
            runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse("$date $time")!!.time }
                .getOrDefault(0L)

        /** Shows the lookup in [manager] under [tag]; [onPicked] gets the picked flight. */
        fun show(manager: FragmentManager, tag: String, onPicked: EditorFlightCallback.() -> Unit) {
            EditorFlightFragment().apply { onFlightPicked = onPicked }.show(manager, tag)
        }
    }
}
