/*
 * Handles results for the flight-record editing screen. The kind chosen at construction says what
 * the incoming value is, and the matching branch casts it and writes it into the fragment's
 * binding or fields. The kinds cover a chosen flight, a list of cells, a picked date, a permission
 * rationale builder and a location, and any kind above 3 is treated as a location. A kind paired
 * with the wrong value type fails its cast when invoked.
 */
package app.ui.edit

import app.location3.LocationInfo
import app.map2.LoadingDialogHelper
import app.permission.util.RationaleDialogBuilder
import app.playservices.AppUtils
import app.textlayout.DateUtils2
import app.ui.cell.FlightStartLocationRequest
import app.ui.outline.refreshAdapter
import app.ui2.clearAdapter
import app.ui2.submitCells
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment
import java.util.Date

public class FlightRecordCallback(private val frag: EditTravelFlightRecordFragment, private val kind: Int) : Function1<Any?, Unit>
{
    override fun invoke(value: Any?)
    {
        when (kind)
        {
            0 ->
            {
                // A null flight leaves every field and view untouched.
                val value = value as ScheduleFlight?

                if (value != null)
                {
                    frag.getBinding().flightInfo.startAddress.setText(value.startAddress)
                    frag.getBinding().flightInfo.endAddress.setText(value.endAddress)
                    frag.getBinding().flightInfo.flightNumber.setText(value.flightNumber)
                    frag.getBinding().flightInfo.boarding.setText(value.broading)
                    frag.getBinding().flightInfo.price.setText(value.price)
                    frag.startLocation = value.startLongLat
                    frag.endLocation = value.endLongLat
                    // The flight's start and end times and city names land in fields named
                    // flightNumber, departureAirport, arrivalAirport and airline. The next lines
                    // read the first two back to fill the time views.
                    frag.flightNumber = value.startTime
                    frag.departureAirport = value.endTime
                    frag.arrivalAirport = value.startCityName
                    frag.airline = value.endCityName
                    frag.getBinding().flightInfo.startTime.setText(frag.flightNumber)
                    frag.getBinding().flightInfo.endTime.setText(frag.departureAirport)
                }
            }
            1 ->
            {
                value as List<*>
                // The loading dialog closes for every list, empty or not. An empty list keeps the
                // previous cells on screen, because the adapter is cleared only when there is
                // something to submit.
                LoadingDialogHelper.dismissLoading()

                if (value.isNotEmpty())
                {
                    frag.getBinding().flightInfo.recyclerView.clearAdapter()
                    frag.getBinding().flightInfo.recyclerView.submitCells(value)
                    frag.getBinding().flightInfo.recyclerView.refreshAdapter()
                }
            }
            2 ->
            {
                value as Date
                // The tag holds the raw milliseconds from getTime, while the visible text shows
                // the same instant formatted with DateUtils2.FORMAT_YMD.
                frag.getBinding().flightInfo.date.setTag(value.getTime())
                frag.getBinding().flightInfo.date.setText(AppUtils.formatMillis(value.getTime(), DateUtils2.FORMAT_YMD))
            }
            3 ->
            {
                value as RationaleDialogBuilder
                // Only onGranted is assigned, and the callback wraps this fragment in a
                // FlightStartLocationRequest.
                value.onGranted = FlightStartLocationRequest(frag)
            }
            else ->
            {
                value as LocationInfo
                // Only the city goes into the tag of startAddress; the field's text is not
                // changed.
                frag.getBinding().flightInfo.startAddress.setTag(value.city)
            }
        }
    }
}
