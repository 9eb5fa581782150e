package com.seldevex.v.ui.edit

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 12: the flight form, once filled, saves the flight with its number and airports to the plan. */
@RunWith(RobolectricTestRunner::class)
class FlightAddTest {
    @Test
    fun savesFilledFlight() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
            .putExtra("startDestination", R.id.TripFlightEditActivity).putExtra("travelId", 82L).putExtra("planId", 81L)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val save = activity.findViewById<TextView>(R.id.saveButton)!!
        activity.findViewById<TextView>(R.id.flightNumberView)!!.text = "CA1501"
        activity.findViewById<TextView>(R.id.departureTimeView)!!.text = "08:30-"
        activity.findViewById<TextView>(R.id.departureAirportView)!!.text = "首都机场"
        activity.findViewById<TextView>(R.id.arrivalAirportView)!!.text = "虹桥机场"
        assertTrue(save.isEnabled)
        save.performClick()
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        val saved = AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            db.query("select start_time, flight_number, start_name, end_name from t_schedule_flight where plan_id=81").use { c ->
                if (c.moveToFirst()) (0..3).map { c.getString(it) } else null
            }
        }
        assertEquals(listOf("08:30", "CA1501", "首都机场", "虹桥机场"), saved)
    }
}
