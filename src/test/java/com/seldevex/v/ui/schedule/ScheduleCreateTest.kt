package com.seldevex.v.ui.schedule

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import app.permission.util.PermissionHelper
import com.seldevex.app.mood.allViews
import com.seldevex.datasource.local.AppDatabase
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
 * Job 21: the workspace's "+" menu, fourth entry (behind the location permission), opens the new-schedule screen;
 * a schedule filled in and saved lands in Room's schedule table, the screen closes, and the home itinerary lists it.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleCreateTest {
    @Test
    fun createsScheduleFromPlusMenu() {
        val crashes = AppHost.startCatchingCrashes()
        // The device's calendar provider (the platform's part): accepts the event as id 7.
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
        val workspace = AppHost.await { main.supportFragmentManager.fragments.filterIsInstance<FragmentWorkSpaceHome>().firstOrNull()?.takeIf { it.view != null } }
        val home = workspace.requireView()
        // The "+" button ignores taps within 200 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home.findViewById<android.view.View>(R.id.addBtn)!!.performClick()
        AppHost.await { allViews(main.window.decorView).firstOrNull { it.id == R.id.fourthItem } }.performClick()
        val container = Robolectric.buildActivity(ContainerActivity::class.java, AppHost.await { shadowOf(main).nextStartedActivity }).setup().get()
        val create = AppHost.await {
            container.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_activity)
                ?.childFragmentManager?.fragments?.filterIsInstance<FragmentScheduleCreate>()?.firstOrNull()?.takeIf { it.view != null }
        }
        // The destination row opens the place picker (R.id.action_to_trip_edit) for a result; a place found by name,
        // its row, then the confirm button give RESULT_OK with the place under "poi", which goes back to the screen.
        create.binding.tvDestination.performClick()
        val pick = shadowOf(container).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ContainerActivity::class.java, pick.intent).setup().get()
        val select = AppHost.await { picker.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_activity)
            ?.childFragmentManager?.fragments?.filterIsInstance<LocationSelectFragment>()?.firstOrNull()?.takeIf { it.view != null } }
        select.binding.editText.setText("故宫")
        AppHost.await { select.adapter!!.itemCount.takeIf { it > 0 } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the next frame lays out the rows
        select.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        select.requireView().findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("故宫博物院", shadowOf(picker).resultIntent.getParcelableExtra<SelectLocation>("poi")!!.name)
        assertTrue(picker.isFinishing)
        shadowOf(container).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        create.binding.titleInput.setText("Job21 dentist")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        create.requireView().findViewById<android.view.View>(R.id.btnSave)!!.performClick()
        AppHost.await {
            AppDatabase.instance!!.openHelper.readableDatabase
                .query("select count(*) from t_schedule where content like ?", arrayOf<Any>("%Job21 dentist%"))
                .use { c -> c.moveToFirst(); c.getInt(0).takeIf { it > 0 } }
        }
        AppHost.await { container.isFinishing.takeIf { it } }
        // The saved schedule's refresh event reloads the home itinerary (150 ms after the event), which lists it by title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val itinerary = AppHost.await { workspace.childFragmentManager.fragments.filterIsInstance<FragmentProgrammeHomeV2>().firstOrNull()?.view }
        AppHost.await { allViews(itinerary).firstOrNull { it is TextView && it.text.toString() == "Job21 dentist" } }
        crashes.firstOrNull()?.let { throw it }
    }
}
