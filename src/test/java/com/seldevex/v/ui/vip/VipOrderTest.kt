/*
 * Checks that paying on the VIP sheet creates an unpaid order, in the stub server's store, for the
 * package tapped last. The test seeds user u-38 on the server and in preferences, opens the main
 * screen, and shows the sheet over it. It then taps list rows 0, 1 and 0, presses pay, and polls
 * the server until an order for that uid appears.
 */
package com.seldevex.v.ui.vip

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The VIP sheet lists the server's packages; picking one (after another) and paying creates an order for it, which stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class VipOrderTest {
    @Test
    fun pickPackageCreatesUnpaidOrder() {
        val crashes = AppHost.startCatchingCrashes()
        AppHost.server.store.put("users", "u-38", JsonObject().apply { addProperty("uid", "u-38") })
        AppPreferences.putString("uid", "u-38")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = VipPackageFragment().apply { show(main.supportFragmentManager, "vip") }
        // Polls until the list has at least one item, because the packages arrive from the server
        // in the background.
        val list = AppHost.await { sheet.view?.findViewById<RecyclerView>(R.id.rvPackages)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // Lays the list out in a 1080x1920 frame so its rows get view holders; without layout,
        // findViewHolderForAdapterPosition gives null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        for (i in listOf(0, 1, 0)) AppHost.await { list.findViewHolderForAdapterPosition(i) }.itemView.performClick() // the first package, another, the first again
        sheet.requireView().findViewById<android.view.View>(R.id.btnPay)!!.performClick()
        // Retries until an order whose uid is u-38 is stored.
        val order = AppHost.await { AppHost.server.store.all("orders").map { it.data }.firstOrNull { it.get("uid").asString == "u-38" } }
        assertEquals("unpaid", order.get("status").asString)
        assertEquals("the package tapped last", "1001", order.get("productId").asString)
        // Fails on any uncaught exception from any thread that was collected since the start.
        crashes.firstOrNull()?.let { throw it }
    }
}
