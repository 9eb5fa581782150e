package com.seldevex.app.mood

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.entity.ImageEntity
import app.trip.data.AppServices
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

/** Job 42: on the search page, a keyword and the search button list the notes taken at matching places. */
@RunWith(RobolectricTestRunner::class)
class SearchNotesTest {
    @Test
    fun searchFindsNoteByPlace() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        runBlocking {
            AppServices.imageRepository().processImages(listOf(
                ImageEntity(name = "西湖断桥", date = 1_700_000_000_000L, content = "湖边", noteId = 0),
                ImageEntity(name = "外滩", date = 1_700_000_000_000L, content = "江边", noteId = 0),
            ))
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), MoodContainerActivity::class.java)
            .putExtra("pageName", "MoodFragmentSearchPage")
        val activity = Robolectric.buildActivity(MoodContainerActivity::class.java, intent).setup().get()
        val page = frame { activity.supportFragmentManager.fragments.firstOrNull() as? MoodFragmentSearchPage }
        val binding = page.getBinding() as MoodFragmentSearchLayoutBinding
        binding.etSearch.setText("西湖")
        // the button ignores taps within 200 ms of the (emulated) clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.searchButton.performClick()
        val found = frame { page.adapterResult.dataList.takeIf { it.isNotEmpty() } }
        assertEquals("西湖断桥", (found.single() as ImageEntity).name)
        crashes.firstOrNull()?.let { throw it }
    }
}
