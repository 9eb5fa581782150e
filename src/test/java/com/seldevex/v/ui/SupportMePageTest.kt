package com.seldevex.v.ui

import android.content.Intent
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import host.AppHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 34: the support page shows its two cards, each with its picture (a long press on either is taken by the page). */
@RunWith(RobolectricTestRunner::class)
class SupportMePageTest {
    @Test
    fun pageShowsBothCards() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val intent = Intent(ApplicationProvider.getApplicationContext(), SupportMeActivity::class.java)
        val page = Robolectric.buildActivity(SupportMeActivity::class.java, intent).setup().get()
        val b = page.binding
        for ((card, image) in listOf(b.primaryCard to b.supportImageOne, b.secondaryCard to b.supportImageTwo)) {
            assertTrue(image is ImageView && image.parent === card && card.isShown)
            assertTrue(image.performLongClick())
        }
        crashes.firstOrNull()?.let { throw it }
    }
}
