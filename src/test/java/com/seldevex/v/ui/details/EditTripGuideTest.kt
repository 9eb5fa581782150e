package com.seldevex.v.ui.details

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.ServiceSettings
import com.seldevex.app.mood.allViews
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.map.core.PoiInfoItem
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.datasource.local.entities.TripTipsEntity
import host.AppHost
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The guide editor shows one day chip per day; picking a day lists that day's places; a place's marker offers
 * the other days and moves the place to the one picked; a typed keyword lists the places of the data file that match,
 * and a found place picked in its popup is saved to the picked day chip's day (two days in turn). Its 预览导出 button opens
 * the guide's preview.
 */
@RunWith(RobolectricTestRunner::class)
class EditTripGuideTest {
    @Test
    fun picksDayAndShowsItsPlaces() {
        val crashes = AppHost.startCatchingCrashes()
        // A three-day guide with places on days 1 and 2: day 3 has its chip all the same.
        val activity = openEditor(9301L, listOf(9311L to 1, 9312L to 1, 9313L to 2), 3)
        val days = activity.findViewById<RecyclerView>(R.id.rvDayFlags)!!
        val tips = activity.findViewById<RecyclerView>(R.id.rvTips)!!
        fun places() = (tips.adapter as SimpleCellDelegateAdapter).currentItems().map { (it as ScheduleDestEntity).address }
        AppHost.await { crashes.firstOrNull()?.let { throw it }; places().takeIf { it.isNotEmpty() } }
        AppHost.await { days.adapter?.itemCount?.takeIf { it == 3 } } // the day chips load apart from the places
        assertEquals(listOf("Place 9311", "Place 9312"), places())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppHost.settle() // both of the screen's first loads of day 1 have come, so neither covers the day picked next
        AppHost.await { days.scrollToPosition(1); days.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        AppHost.await { crashes.firstOrNull()?.let { throw it }; places().takeIf { it == listOf("Place 9313") } }
        val fragment = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CreateOrEditTripTipsFragment>().single()
        val map = fragment.binding.mapView.mAMapView.mAMapView
        // The map's own load of the day has come too, with its marker: the tap finds the place in it.
        AppHost.await { fragment.mMapScenesData.destinations.map { it.address }.takeIf { it == listOf("Place 9313") && map.map.mapScreenMarkers.isNotEmpty() } }
        val marker = map.map.projection.toScreenLocation(LatLng(34.26, 108.94))
        val time = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50))
            map.dispatchTouchEvent(MotionEvent.obtain(time, at, action, marker.x.toFloat(), marker.y.toFloat(), 0))
        val day1 = AppHost.await { allViews(activity.window.decorView).firstOrNull { it.id == R.id.tv_day && (it as TextView).text.trim() == "DAY 1" } }
        (day1.parent as View).performClick()
        val db = AppDatabase.instance!!.openHelper.readableDatabase
        AppHost.await { db.query("select day from t_schedule_destination where content_id=9313").use { c -> c.moveToFirst() && c.getInt(0) == 1 }.takeIf { it } }
        // The consent given on the first launch lets the map search run.
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceSettings.updatePrivacyShow(app, true, true)
        ServiceSettings.updatePrivacyAgree(app, true)
        // A found place is picked in the popup and saved to the picked day chip's day: day 3, then day 2 (both now empty).
        for ((chip, keyword, name) in listOf(Triple(2, "秦始皇", "秦始皇帝陵博物院"), Triple(1, "钟楼", "西安钟楼饭店"))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            AppHost.await { days.scrollToPosition(chip); days.findViewHolderForAdapterPosition(chip) }.itemView.performClick()
            AppHost.settle() // the picked day's places have come, so they can't cover the search's results
            activity.findViewById<EditText>(R.id.etSearch)!!.setText(keyword)
            val found = AppHost.await { crashes.firstOrNull()?.let { throw it }; (tips.adapter as? SimpleCellDelegateAdapter)?.currentItems().orEmpty().filterIsInstance<PoiInfoItem>().takeIf { it.isNotEmpty() } }
            assertEquals(listOf(name), found.map { it.name })
            AppHost.await { tips.requestLayout(); tips.findViewHolderForAdapterPosition(0) }.itemView.performClick()
            // The place's popup (a closed one stays until its dismiss animation ends, which takes drawn frames).
            val popup = AppHost.await { allViews(activity.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.recyclerView_453 && (it.adapter as SimpleCellDelegateAdapter).currentItems().firstOrNull() == found[0] } }
            val vh = AppHost.await { popup.requestLayout(); popup.findViewHolderForAdapterPosition(0) }
            vh.itemView.performClick()
            val day = AppHost.await { crashes.firstOrNull()?.let { throw it }; db.query("select day from t_schedule_destination where tips_id=9301 and t_poi_id=?", arrayOf(found[0].id)).use { c -> if (c.moveToFirst()) c.getInt(0) else null } }
            assertEquals(chip + 1, day)
        }
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun previewButtonOpensGuidePreview() {
        val crashes = AppHost.startCatchingCrashes()
        val editor = openEditor(9401L, listOf(9411L to 1, 9412L to 2), 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button ignores taps in the clock's first 200 ms
        allViews(editor.window.decorView).first { (it as? TextView)?.text == "预览导出" }.performClick()
        val preview = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        // Each day's row: its title over its places, then its map and places; the loading popup is gone once they came.
        val days = AppHost.await { crashes.firstOrNull()?.let { throw it }; allViews(preview.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.startsWith("DAY") }.takeIf { it.size == 2 } }
        assertEquals(listOf("DAY 1\nPlace 9411", "DAY 2\nPlace 9412"), days)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(emptyList<View>(), allViews(preview.window.decorView).filter { it.id == R.id.loadingView })
        crashes.firstOrNull()?.let { throw it }
    }

    /** Opens the guide editor, as the app's intent does, on the [days]-day guide [travelId] holding [places] (id to day) in Xi'an. */
    private fun openEditor(travelId: Long, places: List<Pair<Long, Int>>, days: Int): ContainerActivity {
        runBlocking { app.trip.data.TripTipsRepository().getInsertDao().insertTripTips(TripTipsEntity(tipsId = travelId, name = "Xian guide", days = days, uid = "u-edit-guide", createTime = 1L)) }
        insertGuidePlaces(travelId, places, "108.94,34.26", "西安市")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
            .putExtra("startDestination", R.id.createOrEditTripTipsFragment).putExtra("travelId", travelId).putExtra("name", "Xian guide")
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    }
}
