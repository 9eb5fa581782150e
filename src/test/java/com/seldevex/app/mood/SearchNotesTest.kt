/*
 * Drives the note search from seed to result. Two notes are stored through the image repository
 * and the search page is reached from the mood home. A query is typed and submitted, and the first
 * suggestion row's started intent is checked for its page name and the note's time.
 */
package com.seldevex.app.mood

import app.entity.ImageEntity
import app.trip.data.AppServices
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.app.mood.databinding.MoodFragmentSearchLayoutBinding
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The mood home's "搜索" opens the search page; a word of a note's text and the search button list the note, and a tap on it opens the note's day. */
@RunWith(RobolectricTestRunner::class)
class SearchNotesTest {
    @Test
    fun searchFindsNoteByText() {
        val crashes = AppHost.startCatchingCrashes()
        // Only the first note's content holds 日落, so a single match is expected below.
        runBlocking {
            AppServices.imageRepository().processImages(listOf(
                ImageEntity(name = "西湖断桥", date = 1_700_000_000_000L, content = "湖边看日落", noteId = 0),
                ImageEntity(name = "外滩", date = 1_700_000_100_000L, content = "江边", noteId = 0),
            ))
        }
        val (main, home) = openMoodHome()
        (home.binding as MoodFragmentNew2NoteLayoutBinding).hideableFab.performClick()
        // The started intent is replayed into a built MoodContainerActivity to reach the search
        // page.
        val search = Robolectric.buildActivity(MoodContainerActivity::class.java, frame { shadowOf(main).nextStartedActivity }).setup().get()
        val page = frame { search.supportFragmentManager.fragments.firstOrNull() as? MoodFragmentSearchPage }
        val binding = page.getBinding() as MoodFragmentSearchLayoutBinding
        binding.etSearch.setText("日落")
        // the button ignores taps within 200 ms of the (emulated) clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.searchButton.performClick()
        // Waits for the result adapter to fill after the search runs.
        val found = frame { page.adapterResult.dataList.takeIf { it.isNotEmpty() } }
        assertEquals("西湖断桥", (found.single() as ImageEntity).name)
        // Tapping the first row of autoCompleteList starts the page for that note's day.
        frame { binding.autoCompleteList.getChildAt(0) }.performClick()
        val opened = frame { shadowOf(search).nextStartedActivity }
        assertEquals("FragmentMoodMarkSharePreview", opened.getStringExtra("pageName"))
        // The time extra must equal the note's date; because getLongExtra defaults to 0, a missing
        // extra fails the test.
        assertEquals(1_700_000_000_000L, opened.getLongExtra("time", 0))
        crashes.firstOrNull()?.let { throw it }
    }
}
