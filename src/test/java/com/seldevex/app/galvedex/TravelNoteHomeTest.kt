/*
 * Seeds one saved note for user u1, opens the main activity with its start destination set to the
 * home fragment, and idles the main looper in 50 ms steps until a text view with the note's title
 * turns up. A crash caught while the screen starts fails the test only at its end, after the wait.
 * findText, the depth-first text search, is shared by the other tests of this package.
 */
package com.seldevex.app.galvedex

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.trip.data.TravelNoteRepository
import com.seldevex.app.galvedex.vm.dao
import com.seldevex.app.galvedex.vm.upsert
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.entities.TravelNoteEntity
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The "my travel notes" screen, opened as the work-space tab opens it, lists the user's saved notes. */
@RunWith(RobolectricTestRunner::class)
class TravelNoteHomeTest {
    @Test
    fun myNotesAreListed() {
        val crashes = AppHost.startCatchingCrashes()
        // The uid must equal the entity's uid below, or the screen has no note of this user to
        // list.
        AppPreferences.putString("uid", "u1")
        runBlocking { TravelNoteRepository().dao.upsert(TravelNoteEntity(noteId = 7L, uid = "u1", title = "西湖游记", planId = "", createTime = 1L)) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), GalveDexMainActivity::class.java)
            .putExtras(bundleOf("startDestination" to R.id.galveDexHomeFragment, "linkId" to ""))
        val activity = Robolectric.buildActivity(GalveDexMainActivity::class.java, intent).setup().get()
        AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            findText(activity.window.decorView, "西湖游记")
        }
        crashes.firstOrNull()?.let { throw it }
    }
}

/** The first shown view whose text is [text], or null. */
fun findText(view: View, text: String): View? = when {
    // Compares the whole text, so a view showing the title inside a longer string does not match.
    view is TextView && view.text?.toString() == text -> view
    // Searches children in index order, depth first; the first match in any subtree wins, and a
    // view that is neither a TextView nor a ViewGroup yields null.
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}
