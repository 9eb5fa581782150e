package com.seldevex.v.ui.popup

import com.seldevex.datasource.AppPreferences
import com.seldevex.v.MainActivity
import host.AppHost
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main screen shows the upgrade notice sheet on its first start only. */
@RunWith(RobolectricTestRunner::class)
class UpgradeNoticeTest {
    @Test
    fun shownOnce() {
        AppHost.start()
        // As on a fresh install: the app's store outlives one test in Robolectric's shared sandbox.
        AppPreferences.mmkv.encode("upgrade", 0)
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = AppHost.await { first.supportFragmentManager.findFragmentByTag("UpgradeDialog") as? UpgradeDialog }
        assertTrue(AppHost.await { sheet.dialog }.isShowing)
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.await { second.supportFragmentManager.fragments.takeIf { it.isNotEmpty() } }
        assertNull(second.supportFragmentManager.findFragmentByTag("UpgradeDialog"))
        crashes.firstOrNull()?.let { throw it }
    }
}
