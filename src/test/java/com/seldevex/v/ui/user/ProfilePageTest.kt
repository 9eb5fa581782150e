package com.seldevex.v.ui.user

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import com.seldevex.v.ui.SettingActivity
import com.seldevex.app.mood.composeRoots
import com.seldevex.app.mood.textNode
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 26: the profile tab of the main screen shows its menu, and "更多设置" opens the settings screen. */
@RunWith(RobolectricTestRunner::class)
class ProfilePageTest {
    private fun node(v: View, text: String): SemanticsNode? = textNode(composeRoots(v), text)

    @Test
    fun menuOpensSettings() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.container)!!.setCurrentItem(2, false)
        val row = AppHost.await { node(main.window.decorView, "更多设置") }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val next = AppHost.await { shadowOf(main).nextStartedActivity }
        assertEquals(SettingActivity::class.java.name, next.component!!.className)
        crashes.firstOrNull()?.let { throw it }
    }
}
