package com.seldevex.v.ui

import android.os.Looper
import android.view.View
import java.time.Duration
import com.google.android.material.button.MaterialButton
import com.seldevex.android.base.data.City
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.R
import com.seldevex.v.ui.city.HotCityFragment
import com.seldevex.v.view.CreateTripTipsBaseInfoFragment
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 7: in the city picker the user taps a hot city and "next"; the sheet takes 2 days and saves the guide. */
@RunWith(RobolectricTestRunner::class)
class CreateTripTipsTest {
    @Test
    fun twoDayGuideIsSaved() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        AppPreferences.mmkv.encode("uid", "u-new")
        val picker = Robolectric.buildActivity(CityPickerActivity::class.java).setup().get()
        val hot = AppHost.await { picker.supportFragmentManager.fragments.filterIsInstance<HotCityFragment>().firstOrNull() }
        AppHost.await { hot.adapter.itemCount.takeIf { it > 0 } }
        // The grid's submitList notifies nothing: lay it out again as the next frame on a device would.
        hot.getBinding().recyclerView.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val cell = AppHost.await { hot.getBinding().recyclerView.findViewHolderForAdapterPosition(0) }
        val city = hot.adapter.getItem(0) as City
        cell.itemView.performClick()
        // "Next" ignores taps in the first 200 ms of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        picker.binding.toolbarLayout.toolbar.menu.findItem(R.id.menu_item_input).actionView!!
            .findViewById<MaterialButton>(R.id.material_button)!!.performClick()
        val sheet = AppHost.await { picker.supportFragmentManager.findFragmentByTag("CreateTripTipsBaseInfoFragment") as CreateTripTipsBaseInfoFragment? }
        AppHost.await { sheet.view }
        sheet.binding.root.findViewById<View>(sheet.binding.flowDays.referencedIds[1])!!.performClick()
        assertEquals("${city.name} 2日游", sheet.binding.etTitle.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet.binding.btnSubmit.performClick()
        val saved = AppHost.await {
            runBlocking { app.trip.data.TripTipsRepository().queryTipsByUid("u-new") }.firstOrNull()
        }
        assertEquals("${city.name} 2日游", saved.entity.name)
        assertEquals(2, saved.entity.days)
        crashes.firstOrNull()?.let { throw it }
    }
}
