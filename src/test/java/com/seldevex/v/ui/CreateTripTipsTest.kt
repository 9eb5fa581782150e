package com.seldevex.v.ui

import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.core.os.bundleOf
import com.seldevex.android.base.data.City
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.view.CreateTripTipsBaseInfoFragment
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 7: the new-guide sheet over the city picker takes the picked city and 2 days and saves the guide. */
@RunWith(RobolectricTestRunner::class)
class CreateTripTipsTest {
    @Test
    fun twoDayGuideIsSaved() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        AppPreferences.mmkv.encode("uid", "u-new")
        val picker = Robolectric.buildActivity(CityPickerActivity::class.java).setup().get()
        // As the picker's "next" does with the picked cities.
        val sheet = CreateTripTipsBaseInfoFragment().apply {
            arguments = bundleOf("select_city" to arrayListOf(City("110100", "北京")))
        }
        sheet.show(picker.supportFragmentManager, "CreateTripTipsBaseInfoFragment")
        AppHost.await { sheet.view }
        sheet.binding.root.findViewById<View>(sheet.binding.flowDays.referencedIds[1])!!.performClick()
        assertEquals("北京 2日游", sheet.binding.etTitle.text.toString())
        // The submit button ignores taps in the first 200 ms of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet.binding.btnSubmit.performClick()
        val saved = AppHost.await {
            runBlocking { app.trip.data.TripTipsRepository().queryTipsByUid("u-new") }.firstOrNull()
        }
        assertEquals("北京 2日游", saved.entity.name)
        assertEquals(2, saved.entity.days)
        crashes.firstOrNull()?.let { throw it }
    }
}
