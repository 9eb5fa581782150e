/*
 * Drives the flight edit form inside ContainerActivity and checks the flight it saves to
 * t_schedule_flight, along with the flight map screen built from a saved row. The helper
 * pickAirport opens an airport field's sheet, searches a city and taps the first result. The tests
 * read through to the database and the views. Caught crashes are rethrown inside every polling
 * block, so a failure in the app fails the test at once. The extras travelId and planId decide
 * which city rows the sheet lists and which plan_id the saved row gets.
 */
package com.seldevex.v.ui.edit

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.seldevex.app.mood.allViews
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.view.AirportSelectBottomSheet
import host.AppHost
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In the flight form each airport is picked in the airport sheet, by the airports its search finds in the
 * typed city (the place data file's airports, that city's first); the filled form saves the flight with its number and
 * airports to the plan.
 */
@RunWith(RobolectricTestRunner::class)
class FlightAddTest {
    @Test
    fun savesFilledFlight() {
        // Collects exceptions raised while the test runs, so that each await block below can
        // rethrow the first one.
        val crashes = AppHost.startCatchingCrashes()
        // The trip's city is listed in the airport sheet too (its City row).
        com.seldevex.datasource.local.AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert into t_destination_city (city_name, city_code, last_update_time, tips_id, day) values ('上海市', '310000', 0, 82, 1)")
        // travelId 82 matches the tips_id of the city row inserted above, and planId 81 is the
        // plan_id that the final query looks for.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
            .putExtra("startDestination", R.id.TripFlightEditActivity).putExtra("travelId", 82L).putExtra("planId", 81L)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // The form fragment is nested one level down, in the child managers of the activity's
        // fragments; single() fails unless exactly one such form exists.
        val form = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EditTravelFlightRecordFragment>().single()
        val save = activity.findViewById<TextView>(R.id.saveButton)!!
        activity.findViewById<TextView>(R.id.flightNumberView)!!.text = "CA1501"
        // The trailing dash is dropped when saving: this text is stored as start_time "08:30".
        activity.findViewById<TextView>(R.id.departureTimeView)!!.text = "08:30-"
        for ((field, city, found) in listOf(
            Triple(R.id.departureAirportView, "北京", listOf("北京首都国际机场", "北京大兴国际机场")),
            Triple(R.id.arrivalAirportView, "上海", listOf("上海浦东国际机场", "上海虹桥国际机场")),
        )) {
            // Before searching, the sheet's city list must show 上海市 first, which is the row
            // inserted for trip 82.
            val airports = pickAirport(form, activity.findViewById(field)!!, city, crashes) { sheet ->
                assertEquals("上海市", AppHost.await { crashes.firstOrNull()?.let { throw it }; (sheet.binding.travelCityList.adapter as SimpleCellDelegateAdapter).currentItems().firstOrNull()?.let { (it as com.seldevex.android.base.data.City).name } })
            }
            // Only the first two results are compared, so extra airports further down the list do
            // not matter. The field must then show found[0], because pickAirport taps row 0.
            assertEquals(found, airports.take(2))
            assertEquals(found[0], activity.findViewById<TextView>(field)!!.text.toString())
        }
        // The button is only checked after both airports, the number and the time are filled.
        assertTrue(save.isEnabled)
        save.performClick()
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        val saved = AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            // The query returns null until the row exists, so the wait keeps polling. Its four
            // columns are read in the same order as the expected list.
            db.query("select start_time, flight_number, start_name, end_name from t_schedule_flight where plan_id=81").use { c ->
                if (c.moveToFirst()) (0..3).map { c.getString(it) } else null
            }
        }
        assertEquals(listOf("08:30", "CA1501", "北京首都国际机场", "上海浦东国际机场"), saved)
    }

    /** Airports first, then the flight number and the departure time: the filled form can be saved. */
    @Test
    fun saveEnablesWhenNumberAndTimeComeLast() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
            .putExtra("startDestination", R.id.TripFlightEditActivity).putExtra("travelId", 84L).putExtra("planId", 83L)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // The airports are set as plain text here, without the sheet. Filling the number and time
        // after them checks that the button reacts to the last field changed.
        activity.findViewById<TextView>(R.id.departureAirportView)!!.text = "北京首都国际机场"
        activity.findViewById<TextView>(R.id.arrivalAirportView)!!.text = "上海浦东国际机场"
        activity.findViewById<TextView>(R.id.flightNumberView)!!.text = "CA1502"
        activity.findViewById<TextView>(R.id.departureTimeView)!!.text = "09:00"
        assertTrue(activity.findViewById<TextView>(R.id.saveButton)!!.isEnabled)
    }

    /**
     * The flight map (README "Screens that nothing opens": hosted directly with a saved flight's id) shows the flight's
     * ticket card, its airports, terminal and times, and its route from airport to airport on the map.
     */
    @Test
    fun flightMapShowsTicketAndRoute() {
        val crashes = AppHost.startCatchingCrashes()
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        // The id is 4706, matching the fragment's "id" argument. The coordinates are stored
        // longitude first.
        db.execSQL("insert into t_schedule_flight (id, plan_id, start_date, start_name, end_name, start_city_name, end_city_name, start_time, end_time, flight_number, boarding, start_long_lat, end_long_lat) values (4706, 4706, '2026-05-04', '北京首都国际机场', '上海浦东国际机场', '北京', '上海', '08:30', '11:05', 'MU5106', 'T2', '116.6,40.08', '121.8,31.14')")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FlightMapViewFragment().apply { arguments = bundleOf("id" to 4706L) }
        // commitNow attaches the fragment synchronously, so its binding can be read on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val ticket = fragment.binding.airTickets
        // A non-empty ticket text is taken as the sign that the flight has been loaded into the
        // card.
        AppHost.await { crashes.firstOrNull()?.let { throw it }; ticket.planeTset.text.takeIf { it.isNotEmpty() } }
        // The duration follows from the two times: 11:05 minus 08:30 is 2 h 35 min, which is 155
        // minutes.
        assertEquals(
            listOf("05月04日", "北京首都国际机场", "08:30", "T2", "上海浦东国际机场", "11:05", "2026年05月04日 08:30", "11:05", "155分钟"),
            ticket.airMor.run { listOf(flightDepartureDate, departureFullName, departureConcreteTimes, departureTerminal, arrivalFullName, arrivalDepartureTimes) }
                .plus(ticket.flightTimeGroup.run { listOf(flightTimeView, flightTimeRedactedView, flightCardTime) }).map { it.text.toString() })
        val line = fragment.binding.mapView.mAMapView.polylineLayer.polylines.single()
        // Each point compares latitude first, so "116.6,40.08" must become latitude 40.08 and
        // longitude 116.6.
        assertEquals(listOf(40.08 to 116.6, 31.14 to 121.8), line.points.map { it.latitude to it.longitude })
        // Removes the inserted row; this line is not reached if an assertion above fails.
        db.execSQL("delete from t_schedule_flight where id=4706")
    }
}

/**
 * In the flight form [form], opens the airport sheet from [field], searches [city] there and picks the first airport
 * found; [onSheet] sees the sheet before the search. Gives the names of the airports found.
 */
internal fun pickAirport(form: EditTravelFlightRecordFragment, field: TextView, city: String, crashes: List<Throwable>, onSheet: (AirportSelectBottomSheet) -> Unit = {}): List<String> {
    // Runs the main looper's pending work for one second before the field is tapped.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    field.performClick()
    // The sheet is only returned once its view exists, so its binding is usable.
    val sheet = AppHost.await { (form.childFragmentManager.findFragmentByTag("AirportSelectBottomSheet") as AirportSelectBottomSheet?)?.takeIf { it.view != null } }
    onSheet(sheet)
    sheet.binding.etSearchKeyword.setText(city)
    sheet.binding.etSearchKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    // Searches both the activity's view tree and the sheet dialog's view tree. It picks the first
    // RecyclerView whose first item is a PoiInfoItem, which sets the results apart from the city
    // list.
    val list = AppHost.await {
        crashes.firstOrNull()?.let { throw it }
        (allViews(form.requireActivity().window.decorView) + allViews(sheet.dialog!!.window!!.decorView)).filterIsInstance<RecyclerView>()
            .firstOrNull { (it.adapter as? SimpleCellDelegateAdapter)?.currentItems()?.firstOrNull() is PoiInfoItem }
    }
    // The names are read before the first row is clicked.
    val airports = (list.adapter as SimpleCellDelegateAdapter).currentItems().map { (it as PoiInfoItem).name }
    // requestLayout runs inside the wait, so a later layout pass can create the view holder for
    // position 0.
    AppHost.await { list.requestLayout(); list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
    return airports
}
