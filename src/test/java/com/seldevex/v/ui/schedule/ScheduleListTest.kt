package com.seldevex.v.ui.schedule

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 21: "My schedules" lists the user's schedules saved in Room, with their titles. */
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
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FragmentScheduleList()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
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
