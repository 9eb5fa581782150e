package com.seldevex.v.ui

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import androidx.core.view.children
import com.google.android.material.appbar.MaterialToolbar
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.R
import host.AppHost
import host.windowBounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The profile's "更多设置" opens the settings; its switches (night mode included) store their choice and show it again when the screen reopens; its support row opens the support page, its back button closes it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun switchesAreStoredAndRestored() {
        val crashes = AppHost.startCatchingCrashes()
        // The profile's "更多设置" row opens the settings screen.
        val first = Robolectric.buildActivity(SettingActivity::class.java, AppHost.fromProfile("更多设置")).setup().get()
        val web = first.findViewById<CompoundButton>(R.id.webSwitch)!!
        val anim = first.findViewById<CompoundButton>(R.id.animSwitch)!!
        val night = first.findViewById<CompoundButton>(R.id.nightSwitch)!!
        // The toolbar is on top, and each switch and row lies under the one before it, none covering another.
        val rows = listOf(R.id.toolbarBinding, R.id.webSwitch, R.id.animSwitch, R.id.nightSwitch, R.id.switchI, R.id.switchM,
            R.id.itemN, R.id.itemL, R.id.itemE, R.id.itemK, R.id.itemC).map { first.findViewById<View>(it)!!.windowBounds() }
        assertTrue(rows.zipWithNext().all { (above, below) -> above.bottom <= below.top })
        assertFalse(web.isChecked)
        assertTrue(anim.isChecked)
        assertFalse(night.isChecked)
        web.performClick()
        anim.performClick()
        night.performClick()
        assertTrue(AppPreferences.mmkv.decodeBool("key_enable_new_web_page", false))
        assertFalse(AppPreferences.mmkv.decodeBool("key_anim", true))
        assertTrue(AppPreferences.isNightMode)

        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertTrue(again.findViewById<CompoundButton>(R.id.webSwitch)!!.isChecked)
        assertFalse(again.findViewById<CompoundButton>(R.id.animSwitch)!!.isChecked)
        assertTrue(again.findViewById<CompoundButton>(R.id.nightSwitch)!!.isChecked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        again.findViewById<View>(R.id.itemC)!!.performClick()
        assertEquals(SupportMeActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        again.findViewById<MaterialToolbar>(R.id.toolbarBinding)!!.children.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(again.isFinishing)
        crashes.firstOrNull()?.let { throw it }
    }
}
