package com.seldevex.v.ui.details

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import host.AppHost
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: the guide editor shows one day chip per day; picking a day lists that day's places. */
@RunWith(RobolectricTestRunner::class)
class EditTripGuideTest {
    @Test
    fun picksDayAndShowsItsPlaces() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        insertGuidePlaces(9301L, listOf(9311L to 1, 9312L to 1, 9313L to 2), "108.94,34.26", "西安市")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
            .putExtra("startDestination", R.id.createOrEditTripTipsFragment).putExtra("travelId", 9301L).putExtra("name", "Xian guide")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val days = activity.findViewById<RecyclerView>(R.id.rvDayFlags)!!
        val tips = activity.findViewById<RecyclerView>(R.id.rvTips)!!
        fun places() = (tips.adapter as SimpleCellDelegateAdapter).currentItems().map { (it as ScheduleDestEntity).address }
        AppHost.await { crashes.firstOrNull()?.let { throw it }; places().takeIf { it.isNotEmpty() } }
        assertEquals(2, days.adapter!!.itemCount)
        assertEquals(listOf("Place 9311", "Place 9312"), places())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppHost.await { days.scrollToPosition(1); days.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        AppHost.await { crashes.firstOrNull()?.let { throw it }; places().takeIf { it == listOf("Place 9313") } }
    }
}
