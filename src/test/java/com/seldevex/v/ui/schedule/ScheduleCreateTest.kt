package com.seldevex.v.ui.schedule

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import androidx.appcompat.app.AppCompatActivity
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.R
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.time.Duration

/** Job 21: a schedule filled in on the create screen and saved lands in Room's schedule table. */
@RunWith(RobolectricTestRunner::class)
class ScheduleCreateTest {
    @Test
    fun savesNewSchedule() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // The device's calendar provider (the platform's part): accepts the event as id 7.
        ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, 7)
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun getType(u: Uri) = null
        })
        // Nothing in the app opens this screen yet; hosted like ScheduleListTest hosts the list.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FragmentScheduleCreate()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding.titleInput.setText("Job21 dentist")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fragment.requireView().findViewById<android.view.View>(R.id.btnSave)!!.performClick()
        AppHost.await {
            AppDatabase.instance!!.openHelper.readableDatabase
                .query("select count(*) from t_schedule where content like ?", arrayOf<Any>("%Job21 dentist%"))
                .use { c -> c.moveToFirst(); c.getInt(0).takeIf { it > 0 } }
        }
        crashes.firstOrNull()?.let { throw it }
    }
}
