package com.seldevex.v.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import java.time.Duration
import com.google.android.material.button.MaterialButton
import com.seldevex.android.base.data.City
import com.seldevex.android.base.views.image.AndroidGradientImageView
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.R
import com.seldevex.v.ui.city.HotCityFragment
import com.seldevex.v.ui.city.OtherCityFragment
import com.seldevex.v.view.CreateTripTipsBaseInfoFragment
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In the city picker the user taps two hot cities and "next"; the sheet takes 2 days, saves the guide and opens its editor. */
@RunWith(RobolectricTestRunner::class)
class CreateTripTipsTest {
    @Test
    fun twoDayGuideIsSaved() {
        val crashes = AppHost.startCatchingCrashes()
        AppPreferences.mmkv.encode("uid", "u-new")
        val picker = Robolectric.buildActivity(CityPickerActivity::class.java).setup().get()
        val hot = AppHost.await { picker.supportFragmentManager.fragments.filterIsInstance<HotCityFragment>().firstOrNull() }
        AppHost.await { hot.adapter.itemCount.takeIf { it > 0 } }
        // The grid's submitList notifies nothing: lay it out again as the next frame on a device would.
        hot.getBinding().recyclerView.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val city = hot.adapter.getItem(0) as City
        for (position in 0..1) {
            AppHost.await { hot.getBinding().recyclerView.findViewHolderForAdapterPosition(position) }.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        // "Next" ignores taps in the first 200 ms of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        picker.binding.toolbarLayout.toolbar.menu.findItem(R.id.menu_item_input).actionView!!
            .findViewById<MaterialButton>(R.id.material_button)!!.performClick()
        val sheet = AppHost.await { picker.supportFragmentManager.findFragmentByTag("CreateTripTipsBaseInfoFragment") as CreateTripTipsBaseInfoFragment? }
        AppHost.await { sheet.view }
        sheet.binding.root.findViewById<View>(sheet.binding.flowDays.referencedIds[1])!!.performClick()
        assertTrue(sheet.binding.etTitle.text.toString(), sheet.binding.etTitle.text.toString().startsWith(city.name))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet.binding.btnSubmit.performClick()
        val saved = AppHost.await {
            runBlocking { app.trip.data.TripTipsRepository().queryTipsByUid("u-new") }.firstOrNull()
        }
        assertEquals(2, saved.entity.days)
        // The cities are written after the guide's row, in one transaction.
        val cities = AppHost.await {
            AppDatabase.instance!!.openHelper.readableDatabase
                .query("select count(distinct city_name) from t_destination_city where tips_id=?", arrayOf<Any>(saved.entity.tipsId))
                .use { it.moveToFirst(); it.getInt(0) }.takeIf { it > 0 }
        }
        assertEquals(2, cities)
        val editor = Robolectric.buildActivity(ContainerActivity::class.java, AppHost.await { shadowOf(picker).nextStartedActivity }).setup().get()
        val fragment = AppHost.await { editor.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CreateOrEditTripTipsFragment>().firstOrNull() }
        assertEquals(saved.entity.tipsId, fragment.travelId)
        // The new guide has no places yet, and a day chip for each of its days.
        assertEquals(listOf(1, 2), AppHost.await { crashes.firstOrNull()?.let { throw it }; fragment.mDayFlagAdapter.currentItems().takeIf { it.isNotEmpty() } })
        crashes.firstOrNull()?.let { throw it }
    }

    /** The city picker's second tab: the provinces of the bundled city list; a province lists its cities, and a tapped city is picked. */
    @Test
    fun cityPickedFromProvinceList() {
        val crashes = AppHost.startCatchingCrashes()
        val picker = Robolectric.buildActivity(CityPickerActivity::class.java).setup().get()
        picker.binding.tabLayout.getTabAt(1)!!.select()
        val other = AppHost.await { crashes.firstOrNull()?.let { throw it }; picker.supportFragmentManager.fragments.filterIsInstance<OtherCityFragment>().firstOrNull()?.takeIf { it.bottomAdapter.itemCount > 0 } }
        val provinces = other.getBinding().regionList
        AppHost.await { provinces.scrollToPosition(2); provinces.findViewHolderForAdapterPosition(2) }.itemView.performClick() // 浙江省
        val cities = other.getBinding().cityList
        AppHost.await { cities.requestLayout(); cities.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        assertEquals(listOf("杭州市"), other.cityViewModel.selectedCities.map { it.name })
        crashes.firstOrNull()?.let { throw it }
    }

    /** The hot-city image built in code, with no attribute set, draws its default fade over the image. */
    @Test
    fun gradientImageBuiltWithoutAttributesDraws() {
        val picker = Robolectric.buildActivity(CityPickerActivity::class.java).setup().get()
        val image = AndroidGradientImageView(picker)
        image.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        image.layout(0, 0, 200, 100)
        image.draw(Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)))
        assertNotNull(image.paint.shader)
    }
}
