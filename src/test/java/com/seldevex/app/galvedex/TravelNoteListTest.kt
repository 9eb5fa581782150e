package com.seldevex.app.galvedex

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.trip.data.TravelNoteRepository
import com.seldevex.app.galvedex.vm.dao
import com.seldevex.app.galvedex.vm.upsert
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.entities.TravelNoteEntity
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 57: the notes screen (its default page, the list) shows the notes; a tap opens that note in the editor. */
@RunWith(RobolectricTestRunner::class)
class TravelNoteListTest {
    @Test
    fun listOpensTheTappedNote() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        AppPreferences.putString("uid", "u1")
        runBlocking { TravelNoteRepository().dao.upsert(TravelNoteEntity(noteId = 8L, uid = "u1", title = "千岛湖", planId = "31", createTime = 1L)) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), GalveDexMainActivity::class.java)
        val activity = Robolectric.buildActivity(GalveDexMainActivity::class.java, intent).setup().get()
        val title = AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            findText(activity.window.decorView, "千岛湖")
        }
        var row = title
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as android.view.View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the row's 200 ms double-tap guard
        row.performClick()
        val next = AppHost.await { shadowOf(activity).nextStartedActivity }
        assertEquals(R.id.edit_travel_preview_page, next.getIntExtra("startDestination", 0))
        assertEquals(8L, next.getLongExtra("noteId", 0L))
        crashes.firstOrNull()?.let { throw it }
    }
}
