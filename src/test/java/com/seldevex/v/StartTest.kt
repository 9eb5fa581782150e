package com.seldevex.v

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.seldevex.datasource.AppPreferences
import host.AppHost

/** The app starts, the consent popup shows once, "agree" leads to the main screen and its tab pages. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        private const val AGREE_BUTTON = 2131362001
    }

    @Test
    fun consentOnceThenMainScreen() {
        AppHost.start()
        // As on a fresh install: the app's store outlives one test in Robolectric's shared sandbox.
        AppPreferences.mmkv().encode("key_frist_read_tips", true)
        // An uncaught exception fails the test (the crash reporter would end the JVM).
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val agree = welcome.window.decorView.findViewById<View>(AGREE_BUTTON)
        assertNotNull("consent popup", agree)
        agree!!.performClick()
        val next = AppHost.await { shadowOf(welcome).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        crashes.firstOrNull()?.let { throw it }
        val pager = main.findViewById<ViewPager2>(R.id.container)
        assertEquals(3, pager!!.adapter!!.itemCount)

        val again = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertNull(again.window.decorView.findViewById<View>(AGREE_BUTTON))
        val second = AppHost.await { shadowOf(again).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, second.component!!.className)
        crashes.firstOrNull()?.let { throw it }
    }
}
