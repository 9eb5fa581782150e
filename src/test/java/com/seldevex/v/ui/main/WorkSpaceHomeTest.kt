package com.seldevex.v.ui.main

import com.google.android.material.tabs.TabLayout
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 4: the workspace home shows the first commit's three tabs; the first is the itinerary, the second the guide list. */
@RunWith(RobolectricTestRunner::class)
class WorkSpaceHomeTest {
    @Test
    fun tabsAndPages() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = AppHost.await {
            main.supportFragmentManager.fragments.filterIsInstance<FragmentWorkSpaceHome>().firstOrNull()
        }
        val tabs = AppHost.await { home.view?.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount == 3 } }
        assertEquals(listOf("出行", "攻略", "游记"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        AppHost.await { home.childFragmentManager.findFragmentByTag("f0") as? FragmentProgrammeHomeV2 }
        tabs.getTabAt(1)!!.select()
        AppHost.await { home.childFragmentManager.findFragmentByTag("f1") as? FragmentTripTipsHome }
        crashes.firstOrNull()?.let { throw it }
    }
}
