package com.seldevex.v.ui.settings

import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.seldevex.datasource.AppPreferences
import com.seldevex.app.mood.composeRoots
import com.seldevex.app.mood.textNode
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The more-settings screen opens from the profile's lab row on its "main" route and shows the mark settings, whose switches keep the value set. */
@RunWith(RobolectricTestRunner::class)
class MoreSettingsTest {
    /** The windows opened after the main screen's (a bottom sheet draws in its own window). */
    private var before: List<View> = emptyList()
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews - before.toSet()

    private fun node(text: String): SemanticsNode? = textNode(windows().flatMap(::composeRoots), text)

    @Test
    fun settingsScreenShowsItsRowsAndKeepsSwitches() {
        val crashes = AppHost.startCatchingCrashes()
        listOf("KEY_ENABLE_POWER_SAVING", "KEY_ENABLE_AUTO_DRIVER").forEach { AppPreferences.mmkv.encode(it, false) } // a restored backup may have set them
        // The profile's "实验室" row opens it.
        val intent = AppHost.fromProfile("实验室")!!
        assertEquals(SettingsContainerActivity::class.java.name, intent.component!!.className)
        before = WindowManagerGlobal.getInstance().windowViews.toList()
        Robolectric.buildActivity(SettingsContainerActivity::class.java, intent).setup().get()
        AppHost.await { crashes.firstOrNull()?.let { throw it }; node("自动识别场景") }
        val row = AppHost.await { node("省电模式") }
        assertTrue(row.boundsInWindow.bottom <= windows().maxOf { it.height }) // on the screen, not in a hidden sheet
        // Each switch keeps its value: the model holds it and the setting of its mode stores it.
        val switches = windows().flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .filter { SemanticsProperties.ToggleableState in it.config }.sortedBy { it.boundsInRoot.top }
        assertEquals(2, switches.size)
        switches.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        AppHost.await { AppPreferences.mmkv.decodeBool("KEY_ENABLE_POWER_SAVING", false).takeIf { it } }
        assertTrue(AppPreferences.mmkv.decodeBool("KEY_ENABLE_AUTO_DRIVER", false))
        AppHost.await { node("省电模式")?.takeIf { _ -> windows().flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .count { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } == 2 } }
        assertTrue(node("关闭") != null && node("添加") != null) // the close and the power-saving action buttons carry their words
        crashes.firstOrNull()?.let { throw it }
    }
}
