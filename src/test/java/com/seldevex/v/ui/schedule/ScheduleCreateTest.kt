package com.seldevex.v.ui.schedule

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.LocationWorkScheduler
import app.permission.util.PermissionHelper
import com.blankj.utilcode.util.GsonUtils
import com.seldevex.app.mood.allViews
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.service.LocationCenterService
import com.seldevex.datasource.service.freshLocationFilter
import com.seldevex.datasource.vo.Schedule
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.location.LocationSelectFragment
import com.seldevex.v.ui.location.SelectLocation
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2
import com.seldevex.v.ui.main.FragmentWorkSpaceHome
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.time.Duration

/**
 * The workspace's "+" menu, fourth entry (behind the location permission), opens the new-schedule screen;
 * a schedule filled in and saved lands in Room's schedule table, the screen closes, and the home itinerary lists it.
 * Its picked place and auto check-in switch go with it, and the arrival at an auto check-in schedule's place is noticed.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleCreateTest {
    @Test
    fun createsScheduleFromPlusMenu() {
        val crashes = AppHost.startCatchingCrashes()
        val (main, workspace) = openMain()
        val (container, create) = openCreate(main, workspace)
        assertEquals("故宫博物院", pickPlace(container, create, "故宫").name)
        create.binding.titleInput.setText("Schedule dentist")
        save(container, create, "Schedule dentist")
        // The saved schedule's refresh event reloads the home itinerary (150 ms after the event), which lists it by title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val itinerary = AppHost.await { workspace.childFragmentManager.fragments.filterIsInstance<FragmentProgrammeHomeV2>().firstOrNull()?.view }
        // Listed after today's rows of the plans that earlier tests left (the list is scrolled to its end).
        val rows = itinerary.findViewById<RecyclerView>(R.id.rvProgrammes)!!
        AppHost.await { rows.scrollToPosition(rows.adapter!!.itemCount - 1); allViews(itinerary).firstOrNull { it is TextView && it.text.toString() == "Schedule dentist" } }
        crashes.firstOrNull()?.let { throw it }
    }

    /**
     * Two schedules with picked places, one with auto check-in on, are stored with their places and switch states; with
     * tracking on, the device at the on-schedule's place gets its arrival notice (GeoFenceManager, channel 9901).
     */
    @Test
    fun picksPlacesAndChecksInOnArrival() {
        val crashes = mutableListOf<Throwable>()
        saveSchedules(crashes, listOf(Triple("灵隐寺", "Schedule temple", true), Triple("宽窄巷子", "Schedule lane", false)))
        val stored = AppDatabase.instance!!.openHelper.readableDatabase
            .query("select content, auto_location from t_schedule where content like '%Schedule temple%' or content like '%Schedule lane%' order by id")
            .use { c -> generateSequence { if (c.moveToNext()) GsonUtils.fromJson(c.getString(0), Schedule::class.java) to c.getInt(1) else null }.toList() }
        assertEquals(listOf("灵隐寺" to 1, "宽窄巷子" to 0), stored.map { it.first.address to it.second })
        assertEquals(30.24098, stored[0].first.latitude, 1e-6)
        assertEquals(104.053521, stored[1].first.longitude, 1e-6)
        val notices = arriveAtTemple()
        AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            notices.allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Schedule temple" }
        }
        // The check-in is kept (maker); then the two go, so that the test above finds its own schedule on the home itinerary.
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        AppHost.await { db.query("select maker from t_schedule where content like '%Schedule temple%'").use { c -> c.moveToFirst() && c.getInt(0) == 1 }.takeIf { it } }
        db.execSQL("delete from t_schedule where content like '%Schedule temple%' or content like '%Schedule lane%'")
        stopTracking()
        crashes.firstOrNull()?.let { throw it }
    }

    /** Two auto check-in schedules at one place: the arrival there gives the notice of each. */
    @Test
    fun checksInBothSchedulesAtOnePlace() {
        val crashes = mutableListOf<Throwable>()
        saveSchedules(crashes, listOf(Triple("灵隐寺", "Schedule gate", true), Triple("灵隐寺", "Schedule hall", true)))
        val notices = arriveAtTemple()
        AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            crashes.firstOrNull()?.let { throw it }
            notices.allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }.takeIf { it.containsAll(listOf("Schedule gate", "Schedule hall")) }
        }
        // Both check-ins are kept (maker); then the two go.
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        val both = "content like '%Schedule gate%' or content like '%Schedule hall%'"
        AppHost.await { db.query("select count(*) from t_schedule where maker=1 and ($both)").use { c -> c.moveToFirst() && c.getInt(0) == 2 }.takeIf { it } }
        db.execSQL("delete from t_schedule where $both")
        stopTracking()
        crashes.firstOrNull()?.let { throw it }
    }

    /** With the location work running and crashes caught, saves each (place, title, auto check-in) from the "+" menu. */
    private fun saveSchedules(crashes: MutableList<Throwable>, schedules: List<Triple<String, String, Boolean>>) {
        AppHost.startWithWork()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        freshLocationFilter()
        com.seldevex.datasource.AppPreferences.mmkv.encode("KEY_ENABLE_POWER_SAVING", false) // the plain mode: an earlier test may have left power saving on
        val (main, workspace) = openMain()
        for ((query, title, auto) in schedules) {
            val (container, create) = openCreate(main, workspace)
            pickPlace(container, create, query)
            create.binding.titleInput.setText(title)
            create.binding.switchAutoCheckIn.isChecked = auto
            save(container, create, title)
        }
    }

    /**
     * The save with auto check-in on had the location service reload its schedules; tracking on starts its fixes, with
     * the device at 灵隐寺. Gives the notices the service posts.
     */
    private fun arriveAtTemple(): org.robolectric.shadows.ShadowNotificationManager {
        val app = RuntimeEnvironment.getApplication()
        val reload = AppHost.await { shadowOf(app).nextStartedService?.takeIf { it.getStringExtra("auto") == "GeoFence" } }
        System.setProperty("stub.location.latitude", "30.24098")
        System.setProperty("stub.location.longitude", "120.10146")
        UserSession.setAutoMark(true)
        LocationWorkScheduler.scheduleLocationWork()
        val tracking = AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedService?.takeIf { it.getStringExtra("auto") == "autoMark" }
        }
        val service = Robolectric.buildService(LocationCenterService::class.java, reload).create().get()
        service.onStartCommand(reload, 0, 1)
        service.onStartCommand(tracking, 0, 2)
        return shadowOf(app.getSystemService(NotificationManager::class.java))
    }

    private fun stopTracking() {
        UserSession.setAutoMark(false)
        listOf("latitude", "longitude").forEach { System.clearProperty("stub.location.$it") }
        AppHost.stopWork()
        freshLocationFilter()
    }

    /** Signs in, with the location permission and the device's calendar provider (the platform's part: it accepts events as id 7); opens the main screen. */
    private fun openMain(): Pair<MainActivity, FragmentWorkSpaceHome> {
        ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, 7)
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun getType(u: Uri) = null
        })
        AppHost.signIn(token = "t")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionHelper.LOCATION_PERMISSIONS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main to AppHost.await { main.supportFragmentManager.fragments.filterIsInstance<FragmentWorkSpaceHome>().firstOrNull()?.takeIf { it.view != null } }
    }

    /** The workspace's "+" menu, fourth entry (behind the location permission): the new-schedule screen. */
    private fun openCreate(main: MainActivity, workspace: FragmentWorkSpaceHome): Pair<ContainerActivity, FragmentScheduleCreate> {
        // The "+" button ignores taps within 200 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        workspace.requireView().findViewById<View>(R.id.addBtn)!!.performClick()
        AppHost.await { allViews(main.window.decorView).firstOrNull { it.id == R.id.fourthItem && it.isShown } }.performClick()
        val container = Robolectric.buildActivity(ContainerActivity::class.java, AppHost.await { shadowOf(main).nextStartedActivity }).setup().get()
        return container to AppHost.await {
            container.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_activity)
                ?.childFragmentManager?.fragments?.filterIsInstance<FragmentScheduleCreate>()?.firstOrNull()?.takeIf { it.view != null }
        }
    }

    /**
     * The destination row opens the place picker (R.id.action_to_trip_edit) for a result; a place found by [query], its
     * first row, then the confirm button give RESULT_OK with the place under "poi", which goes back to the screen and shows
     * on the row. Returns the place.
     */
    private fun pickPlace(container: ContainerActivity, create: FragmentScheduleCreate, query: String): SelectLocation {
        create.binding.tvDestination.performClick()
        val pick = shadowOf(container).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ContainerActivity::class.java, pick.intent).setup().get()
        val select = AppHost.await { picker.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_activity)
            ?.childFragmentManager?.fragments?.filterIsInstance<LocationSelectFragment>()?.firstOrNull()?.takeIf { it.view != null } }
        select.binding.editText.setText(query)
        AppHost.await { select.adapter!!.itemCount.takeIf { it > 0 } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the next frame lays out the rows
        select.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        select.requireView().findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
        val place = shadowOf(picker).resultIntent.getParcelableExtra<SelectLocation>("poi")!!
        shadowOf(container).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(place.name, create.binding.tvDestination.text.toString())
        return place
    }

    /** Saves the schedule: it lands in Room's schedule table under [title], and the screen closes. */
    private fun save(container: ContainerActivity, create: FragmentScheduleCreate, title: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        create.requireView().findViewById<View>(R.id.btnSave)!!.performClick()
        AppHost.await {
            AppDatabase.instance!!.openHelper.readableDatabase
                .query("select count(*) from t_schedule where content like ?", arrayOf<Any>("%$title%"))
                .use { c -> c.moveToFirst(); c.getInt(0).takeIf { it > 0 } }
        }
        AppHost.await { container.isFinishing.takeIf { it } }
    }
}
