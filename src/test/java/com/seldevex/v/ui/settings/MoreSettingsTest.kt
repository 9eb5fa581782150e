package com.seldevex.v.ui.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 33: the more-settings screen opens on its "main" route and shows the mark settings. */
@RunWith(RobolectricTestRunner::class)
class MoreSettingsTest {
    private fun composeRoots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    /** Every window's views (a bottom sheet draws in its own window). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val cls = Class.forName("android.view.WindowManagerGlobal")
        val global = cls.getMethod("getInstance").invoke(null)
        val f = cls.getDeclaredField("mViews").apply { isAccessible = true }
        return ArrayList(f.get(global) as List<View>)
    }

    private fun node(text: String): SemanticsNode? = windows().flatMap(::composeRoots)
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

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
