package com.seldevex.app.galvedex

import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 58: a new note opened in the editor is saved to the user's notes by the toolbar's save item. */
@RunWith(RobolectricTestRunner::class)
class TravelNoteCreateTest {
    @Test
    fun saveWritesTheNote() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        AppPreferences.putString("uid", "u1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), GalveDexMainActivity::class.java)
            .putExtras(bundleOf("startDestination" to R.id.edit_travel_preview_page, "linkId" to ""))
        val activity = Robolectric.buildActivity(GalveDexMainActivity::class.java, intent).setup().get()
        val editor = AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<FragmentTravelNoteCreate>()?.firstOrNull()?.takeIf { it.currentNote != null }
        }
        editor.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_edit, 0)
        AppHost.await {
            AppDatabase.instance!!.openHelper.readableDatabase.query("select uid from t_travel_note", arrayOf())
                .use { c -> if (c.moveToFirst()) c.getString(0).takeIf { it == "u1" } else null }
        }
        crashes.firstOrNull()?.let { throw it }
    }
}
