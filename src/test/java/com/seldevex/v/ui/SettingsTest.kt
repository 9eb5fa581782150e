package com.seldevex.v.ui

import android.widget.CompoundButton
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.R
import host.AppHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 32: the settings switches store their choice and show it again when the screen reopens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun switchesAreStoredAndRestored() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val first = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val web = first.findViewById<CompoundButton>(R.id.webSwitch)!!
        val anim = first.findViewById<CompoundButton>(R.id.animSwitch)!!
        assertFalse(web.isChecked)
        assertTrue(anim.isChecked)
        web.performClick()
        anim.performClick()
        assertTrue(AppPreferences.mmkv.decodeBool("key_enable_new_web_page", false))
        assertFalse(AppPreferences.mmkv.decodeBool("key_anim", true))

        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertTrue(again.findViewById<CompoundButton>(R.id.webSwitch)!!.isChecked)
        assertFalse(again.findViewById<CompoundButton>(R.id.animSwitch)!!.isChecked)
        crashes.firstOrNull()?.let { throw it }
    }
}
