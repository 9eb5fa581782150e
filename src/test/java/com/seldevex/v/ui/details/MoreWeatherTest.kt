package com.seldevex.v.ui.details

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.seldevex.app.mood.allViews
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.R
import host.AppHost
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The weather row of a plan's feed opens the weather sheet, which lists the forecast days of the trip's cities (AMap weather, from the server stand-in). */
@RunWith(RobolectricTestRunner::class)
class MoreWeatherTest {
    @Test
    fun weatherRowOpensForecastOfTripCities() {
        val crashes = AppHost.startCatchingCrashes()
        // The guide's second city (the plan's first is 上海): the two cities' forecast days are more than the row shows.
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert into t_destination_city (city_name, city_code, last_update_time, tips_id, day) values (?, ?, ?, ?, ?)",
            arrayOf<Any>("北京市", "110000", 0L, 7952L, 2))
        val feed = openPlanFeed(7951L, 7952L)
        val list = feed.binding.tipsList
        val row = AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            list.requestLayout()
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.tvClima) != null }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the row ignores taps in the clock's first 200 ms
        // The row shows the first day's city, sky and temperature above the next three days, each day a share of its width.
        val days = row.findViewById<View>(R.id.layout)!!
        val texts = allViews(row).filterIsInstance<TextView>().filter { it.text.isNotEmpty() }
        assertEquals(3, texts.count { it.parent === row && it.width > 0 && it.bottom <= days.top })
        assertEquals(6, texts.count { it.parent !== row && it.width > 0 })
        row.performClick()
        val sheet = AppHost.await { crashes.firstOrNull()?.let { throw it }; feed.childFragmentManager.findFragmentByTag("MoreWeatherFragment") as MoreWeatherFragment? }
        val count = AppHost.await { crashes.firstOrNull()?.let { throw it }; sheet.mBinding.recyclerView.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(8, count)
    }
}
