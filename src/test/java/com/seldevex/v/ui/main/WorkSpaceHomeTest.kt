/*
 * Checks the workspace home inside MainActivity under Robolectric. The first test waits for its
 * tab strip, compares the three tab titles, and confirms that pages f0 and f1 (ViewPager2's tags
 * for item ids 0 and 1) are the itinerary and guide fragments. The second test grants location
 * permissions, opens the "+" popup, and finds its six entries by id across the window's views. It
 * checks their labels and vertical stacking, then taps the fourth entry and follows the started
 * intent into ContainerActivity to find the schedule-create page. Both tests rethrow the first
 * crash AppHost caught.
 */
package com.seldevex.v.ui.main

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.seldevex.app.mood.allViews
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.schedule.FragmentScheduleCreate
import host.AppHost
import host.windowBounds
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The workspace home shows the first commit's three tabs; the first is the itinerary, the second the guide list. */
@RunWith(RobolectricTestRunner::class)
class WorkSpaceHomeTest {
    @Test
    fun tabsAndPages() {
        val crashes = AppHost.startCatchingCrashes()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = AppHost.await {
            main.supportFragmentManager.fragments.filterIsInstance<FragmentWorkSpaceHome>().firstOrNull()
        }
        val tabs = AppHost.await { home.view?.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount == 3 } }
        assertEquals(listOf("出行", "攻略", "游记"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        // This waits until the first page has been created with the expected type.
        AppHost.await { home.childFragmentManager.findFragmentByTag("f0") as? FragmentProgrammeHomeV2 }
        tabs.getTabAt(1)!!.select()
        AppHost.await { home.childFragmentManager.findFragmentByTag("f1") as? FragmentTripTipsHome }
        crashes.firstOrNull()?.let { throw it }
    }

    /** The workspace home's "+" menu: six labelled entries one under another; the fourth (location granted) opens its page in the container. */
    @Test
    fun plusMenuEntries() {
        val crashes = AppHost.startCatchingCrashes()
        AppHost.signIn("u-plus", "t-plus")
        // The permissions are granted before the activity starts, so the fourth entry opens its
        // page instead of asking for them.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = AppHost.await { main.supportFragmentManager.fragments.filterIsInstance<FragmentWorkSpaceHome>().firstOrNull() }
        AppHost.await { home.view?.findViewById<View>(R.id.addBtn) }.performClick()
        // Idling the main looper for one second lets the popup's pending work run before its
        // entries are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val ids = listOf(R.id.firstItem, R.id.secondItem, R.id.thirdItem, R.id.fourthItem, R.id.fifthItem, R.id.sixthItem)
        // return@await null leaves the whole block null until all six ids are found.
        val items = AppHost.await { ids.map { id -> allViews(main.window.decorView).firstOrNull { it.id == id } ?: return@await null } }
        // An entry is either a TextView itself or holds its label in a popContent child.
        fun label(v: View) = (v as? TextView ?: v.findViewById<TextView>(R.id.popContent)!!).text.toString()
        assertEquals(listOf("清单", "攻略", "行程", "日程", "游记", "新建行程"), items.map(::label))
        // zipWithNext checks each consecutive pair: the upper entry ends at or above the next
        // one's top and has a nonzero height.
        items.zipWithNext { a, b -> assertTrue("${label(a)} above ${label(b)}", a.bottom <= b.top && a.height > 0) }
        // popContent, which fires the fifth action, is the fifth entry's label: the card around the entries takes no tap.
        assertTrue(items[4].windowBounds().contains(allViews(main.window.decorView).first { it.id == R.id.popContent }.windowBounds()))
        // Index 3 is the fourth entry, labelled "日程".
        items[3].performClick()
        val next = AppHost.await { shadowOf(main).nextStartedActivity }
        // The captured intent is built into the container, because Robolectric does not start the
        // activity itself.
        val page = Robolectric.buildActivity(ContainerActivity::class.java, next).setup().get()
        // FragmentScheduleCreate is a child of one of the container's fragments, so the search
        // looks one level down.
        AppHost.await { page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<FragmentScheduleCreate>().firstOrNull() }
        crashes.firstOrNull()?.let { throw it }
    }
}
