/*
 * Tests the guide list's row menu against AppHost's fake server store. Both tests run tapRowMenu,
 * which seeds the same guide 8001 for user u-tips on the device and on the server. It then opens
 * the guide tab, taps the row and fires the chosen menu item. Each test waits for the state that
 * item should leave behind and then rethrows any caught crash.
 */
package com.seldevex.v.ui.main

import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.seldevex.datasource.local.entities.TripTipsEntity
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** The guide list shows the user's guide; its menu entries "归档" archive it on the server and "删除" delete it there and on the device. */
@RunWith(RobolectricTestRunner::class)
class TripTipsHomeTest {
    @Test
    fun archiveFromRowMenu() {
        val crashes = tapRowMenu("归档")
        // This waits until the server's stored guide reports archived.
        AppHost.await { AppHost.server.store.get("tips", 8001L)?.takeIf { it.archived } }
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun deleteFromRowMenu() {
        val crashes = tapRowMenu("删除")
        // Deletion must clear both sides: the server record is gone, and the device query for
        // u-tips returns nothing.
        AppHost.await { (AppHost.server.store.get("tips", 8001L) == null && runBlocking { app.trip.data.TripRepository2().queryTipsByUid("u-tips") }.isEmpty()).takeIf { it } }
        crashes.firstOrNull()?.let { throw it }
    }

    /** Signs in as the server knows the user, holds one guide on the device and the server, and taps [title] in its row's menu. */
    private fun tapRowMenu(title: String): List<Throwable> {
        val crashes = AppHost.startCatchingCrashes()
        AppHost.signIn("u-tips", "t-tips")
        // The token t-tips is mapped to uid u-tips in the server store, matching the signIn just
        // above.
        AppHost.server.store.put("tokens", "t-tips", JsonObject().apply { addProperty("uid", "u-tips") })
        val tips = TripTipsEntity(tipsId = 8001L, name = "Osaka guide", days = 2, uid = "u-tips", createTime = 1L)
        runBlocking { app.trip.data.TripTipsRepository().getInsertDao().insertTripTips(tips) }
        // The server record nests the guide under "tripTips" with the same id and uid as the local
        // row.
        AppHost.server.store.put("tips", 8001L, JsonObject().apply {
            add("tripTips", JsonObject().apply { addProperty("tipsId", 8001L); addProperty("uid", "u-tips") })
        })

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = AppHost.await { main.supportFragmentManager.fragments.filterIsInstance<FragmentWorkSpaceHome>().firstOrNull() }
        // Waiting for exactly three tabs ensures the pager is populated before tab 1, the guide
        // page, is selected.
        AppHost.await { home.view?.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount == 3 } }!!.getTabAt(1)!!.select()
        val page = AppHost.await { home.childFragmentManager.findFragmentByTag("f1") as? FragmentTripTipsHome }
        val list = AppHost.await { page.view?.findViewById<RecyclerView>(R.id.list) }
        val row = AppHost.await { list.findViewHolderForAdapterPosition(0)?.itemView }
        row.performClick()
        val menu: PopupMenu = AppHost.await { ShadowPopupMenu.getLatestPopupMenu() }
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title.toString() == title }
        // The popup is not drawn, so the matched item's listener is invoked directly.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        return crashes
    }
}
