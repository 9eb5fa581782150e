package com.seldevex.v

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import host.AppHost
import stubs.server.StubServer

/** Job 0/1/2: the app starts, the consent popup shows once, "agree" leads to the main screen and its tab pages. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            val port = StubServer(0).start().port
            System.setProperty("api.base.url", "http://127.0.0.1:$port/")
            System.setProperty("thirdparty.base.url", "http://127.0.0.1:$port/")
        }

        private const val AGREE_BUTTON = 2131362001
    }

    private fun <T> await(what: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun consentOnceThenMainScreen() {
        AppHost.start()
        // An uncaught exception fails the test (the crash reporter would end the JVM).
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val agree = welcome.window.decorView.findViewById<View>(AGREE_BUTTON)
        assertNotNull("consent popup", agree)
        agree!!.performClick()
        val next = await { shadowOf(welcome).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        crashes.firstOrNull()?.let { throw it }
        val pager = main.findViewById<ViewPager2>(R.id.container)
        assertEquals(3, pager!!.adapter!!.itemCount)

        val again = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertNull(again.window.decorView.findViewById<View>(AGREE_BUTTON))
        val second = await { shadowOf(again).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, second.component!!.className)
        crashes.firstOrNull()?.let { throw it }
    }
}
