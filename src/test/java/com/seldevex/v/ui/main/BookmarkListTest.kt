package com.seldevex.v.ui.main

import com.google.android.material.tabs.TabLayout
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 24: the workspace home's bookmark tab lists the user's saved links. */
@RunWith(RobolectricTestRunner::class)
class BookmarkListTest {
    @Test
    fun bookmarkTabListsSavedLinks() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        AppPreferences.putString("uid", "u-bm")
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert or replace into t_bookmark (id, t_url, t_cover, t_path, t_title, t_summary, t_create_time, t_uid, t_tags, t_source) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(9401L, "https://m.ctrip.com/a", "", "", "A walk", "Hangzhou", 1000L, "u-bm", "", "携程,https://m.ctrip.com/webapp/you/place/2.html"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = AppHost.await { main.supportFragmentManager.fragments.filterIsInstance<FragmentWorkSpaceHome>().firstOrNull() }
        AppHost.await { home.view?.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount == 4 } }.getTabAt(3)!!.select()
        val page = AppHost.await { home.childFragmentManager.findFragmentByTag("f3") as? BookmarkFragment }
        AppHost.await { crashes.firstOrNull()?.let { throw it }; page.takeIf { it.view != null && it.mAdapter.itemCount > 0 } }
        assertEquals("A walk", (page.mAdapter.getItem(0) as app.bookmark.model.BookmarkItem).entity.title)
    }
}
