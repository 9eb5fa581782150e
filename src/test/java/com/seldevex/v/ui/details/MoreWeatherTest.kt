package com.seldevex.v.ui.details

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 17: the weather sheet lists the forecast days of the trip's cities (AMap weather, from the server stand-in). */
@RunWith(RobolectricTestRunner::class)
class MoreWeatherTest {
    @Test
    fun showsForecastOfTripCities() {
        val crashes = AppHost.startCatchingCrashes()
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert into t_destination_city (city_name, city_code, last_update_time, tips_id, day) values (?, ?, ?, ?, ?)",
            arrayOf<Any>("北京市", "110000", 0L, 31L, 1))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = MoreWeatherFragment().apply { arguments = bundleOf("tripId" to 31L) }
        sheet.show(activity.supportFragmentManager, "MoreWeatherFragment")
        val count = AppHost.await { sheet.mBinding.recyclerView.adapter?.itemCount?.takeIf { it > 0 } }
        crashes.firstOrNull()?.let { throw it }
        assertEquals(4, count)
    }
}
