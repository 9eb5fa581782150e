package host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import com.seldevex.v.WelcomeActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README, "Start"): runs the app under Robolectric from its manifest, drives the first launch as
 * a user would (the consent popup, "agree"), reaches the main screen and shows each of its tabs, and saves a PNG of
 * each screen shown to the folder named by the system property `start.screens` (default target/start-screens).
 * Not part of the test run (no "Test" in its name); run it with -Dtest=StartRun.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    private val folder = File(System.getProperty("start.screens") ?: "target/start-screens").apply { mkdirs() }

    private fun save(activity: Activity, name: String) {
        val root: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(folder, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: saved ${File(folder, "$name.png")}")
    }

    @Test
    fun start() {
        AppHost.start()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        save(welcome, "1-welcome-consent")
        welcome.window.decorView.findViewById<View>(2131362001)!!.performClick()
        val next = AppHost.await { shadowOf(welcome).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.navView)!!
        for (tab in 0 until tabs.menu.size()) {
            tabs.selectedItemId = tabs.menu.getItem(tab).itemId
            AppHost.await { true }
            save(main, "${tab + 2}-main-tab-${tabs.menu.getItem(tab).title}")
        }
    }
}
