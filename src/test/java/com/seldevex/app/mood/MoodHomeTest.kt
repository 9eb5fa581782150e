package com.seldevex.app.mood

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.textlayout.DateUtils2
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.app.mood.screen.Route
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.MainActivity
import host.AppHost
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The main screen's "游记" tab shows the mood home (its "+" sheet's "记录此刻" opening the post editor: PostNoteTest);
 * a note of the shown day is listed; "今天" brings the home back to today and the day's summary opens its diary.
 */
@RunWith(RobolectricTestRunner::class)
class MoodHomeTest {
    @Test
    fun noteOfShownDayIsListed() {
        val crashes = AppHost.startCatchingCrashes()
        val (_, home) = openMoodHome()
        home.lifecycleScope.launch {
            home.noteViewModel.value.saveNote("海边散步", null, arrayListOf(), 0, home.selectedDateMillis)
            home.refreshNotesForDate()
        }
        val list = (home.binding as MoodFragmentNew2NoteLayoutBinding).noteList
        frame { list.adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals(View.VISIBLE, list.visibility)
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun todayAndSummaryViewsAct() {
        val crashes = AppHost.startCatchingCrashes()
        val (main, home) = openMoodHome()
        val binding = home.binding as MoodFragmentNew2NoteLayoutBinding
        home.setSelectedDate(1_741_600_000_000L, true)
        binding.toggleButton.performClick()
        assertTrue(DateUtils2.isToday(home.selectedDateMillis))
        // "停留时间" opens the day's diary on its map tab
        binding.stayTimeView.performClick()
        val route = frame { shadowOf(main).nextStartedActivity }.getParcelableExtra<Route>("route")
        assertEquals(2, (route as Route.MoodDiaryDetailsScreenPage).bundle!!.getInt("index"))
        crashes.firstOrNull()?.let { throw it }
    }
}

/** Opens the main screen as the app does and picks its mood tab; returns the activity and the shown mood home. */
internal fun openMoodHome(): Pair<FragmentActivity, NotesFragmentA> {
    AppPreferences.mmkv.encode("upgrade", 202)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<BottomNavigationView>(com.seldevex.v.R.id.navView)!!.selectedItemId = com.seldevex.v.R.id.navigation_notes
    val home = frame { main.supportFragmentManager.fragments.filterIsInstance<NotesFragmentA>().firstOrNull()?.takeIf { it.isResumed } }
    // the home's buttons ignore taps within 200 ms of the (emulated) clock's start
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return main to home
}

/** Opens the mood home's "更多" menu (its bottom bar's pages button) and taps its row [text]. */
internal fun tapMoodMenuRow(home: NotesFragmentA, text: String) {
    (home.binding as MoodFragmentNew2NoteLayoutBinding).bottomSheetPagesView.performClick()
    frame { WindowManagerGlobal.getInstance().windowViews.flatMap { allViews(it) }.firstOrNull { it is TextView && it.text.toString() == text } }
        .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
}

/** The device's media store as the platform serves it: the photos given (all in the folder "Camera"), for every query. */
class FakeMediaStore : ContentProvider() {
    companion object { val photos = mutableListOf<Array<Any?>>() }
    private val columns = listOf("_id", "width", "height", "datetaken", "date_added", "mime_type", "latitude", "longitude", "_data",
        "bucket_id", "bucket_display_name", "media_type")
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(projection ?: columns.toTypedArray())
            .apply { photos.forEach { p -> addRow((projection ?: columns.toTypedArray()).map { (p.toList() + listOf(7, "Camera", 1)).getOrNull(columns.indexOf(it)) }) } }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
