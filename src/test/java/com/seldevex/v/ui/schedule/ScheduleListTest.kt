package com.seldevex.v.ui.schedule

import android.widget.TextView
import android.os.Looper
import app.permission.util.PermissionHelper
import com.seldevex.app.mood.allViews
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.main.FragmentWorkSpaceHome
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 21: the workspace's "+" menu opens "My schedules" (its fourth entry, behind the location permission), which lists
 * the user's schedules saved in Room, with their titles.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleListTest {
    @Test
    fun listsSavedSchedules() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val now = System.currentTimeMillis()
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert into t_schedule (schedule_id, uid, content, create_time, start_time, end_time, type, event_id, auto_location, maker, reminder) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(41L, UserSession.getUid(), "{\"title\":\"Dentist\"}", now, now, now + 3_600_000, 0, 0L, 1, 0, 0))
        AppPreferences.putBoolean("login", true)
        AppPreferences.putString("token", "t")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionHelper.LOCATION_PERMISSIONS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = AppHost.await { main.supportFragmentManager.fragments.filterIsInstance<FragmentWorkSpaceHome>().firstOrNull()?.view }
        // The "+" button ignores taps within 200 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home.findViewById<android.view.View>(R.id.addBtn)!!.performClick()
        AppHost.await { allViews(main.window.decorView).firstOrNull { it.id == R.id.fourthItem } }.performClick()
        val container = Robolectric.buildActivity(ContainerActivity::class.java, AppHost.await { shadowOf(main).nextStartedActivity }).setup().get()
        val fragment = AppHost.await {
            container.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_activity)
                ?.childFragmentManager?.fragments?.filterIsInstance<FragmentScheduleList>()?.firstOrNull()?.takeIf { it.view != null }
        }
        val list = fragment.binding.recyclerView
        AppHost.await { list.adapter?.itemCount?.takeIf { it > 0 } }
        crashes.firstOrNull()?.let { throw it }
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val texts = mutableListOf<String>()
        fun walk(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        assertTrue(texts.toString() + list.adapter!!.itemCount, texts.any { it.contains("Dentist") })
    }
}
