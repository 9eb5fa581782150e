package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment

/**
 * An airport picked for the flight form (was DispatchLambda kind 4): [receiver] is the airport text
 * view, [payload] the flight record screen. BookmarkFragment stores one with neither captured as its
 * SpanClickMethod's click listener, which SpanClickMethod only tests for null.
 */
class AirportPickResult(
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        value as PoiInfoItem
        val receiver = receiver as AppCompatTextView
        val payload = payload as EditTravelFlightRecordFragment
        // Every occurrence of 航站楼 is removed from the airport name before it is shown.
        receiver.text = value.name.replace("航站楼", "")
        payload.binding.btnSave.isEnabled = payload.isFormComplete()
        // Only the departure view sets the start fields. Every other view id takes the
        // arrival branch.
        if (receiver.id == payload.binding.layoutFlight.tvDepartureAirport.id) {
            payload.startLocation = LongLat(value.longitude, value.latitude)
            payload.arrivalAirport = value.cityname
        } else {
            payload.endLocation = LongLat(value.longitude, value.latitude)
            payload.airline = value.cityname
        }
        return Unit
    }
}
