package com.seldevex.v.ui.settings

import android.content.Intent
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import com.seldevex.app.mood.composeRoots
import com.seldevex.app.mood.textNode
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 33: the more-settings screen opens on its "main" route and shows the mark settings. */
@RunWith(RobolectricTestRunner::class)
class MoreSettingsTest {
    /** Every window's views (a bottom sheet draws in its own window). */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews

    private fun node(text: String): SemanticsNode? = textNode(windows().flatMap(::composeRoots), text)

    @Test
    fun settingsScreenShowsItsRows() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val intent = Intent(ApplicationProvider.getApplicationContext(), SettingsContainerActivity::class.java)
        Robolectric.buildActivity(SettingsContainerActivity::class.java, intent).setup().get()
        AppHost.await { crashes.firstOrNull()?.let { throw it }; node("自动识别场景") }
        AppHost.await { node("省电模式") }
        crashes.firstOrNull()?.let { throw it }
    }
}
