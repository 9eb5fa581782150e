package com.seldevex.v.ui

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.seldevex.v.R
import host.AppHost
import host.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The settings' support row opens the support page: two cards, each with its picture; a long press on either saves its card to the album as a PNG and toasts where. */
@RunWith(RobolectricTestRunner::class)
class SupportMePageTest {
    @Test
    fun pageShowsBothCards() {
        val crashes = AppHost.startCatchingCrashes()
        // The profile's "更多设置", then the settings' support row.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, AppHost.fromProfile("更多设置")).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the row's 200 ms debounce
        settings.findViewById<View>(R.id.itemC)!!.performClick()
        val page = Robolectric.buildActivity(SupportMeActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val b = page.binding
        for ((card, image) in listOf(b.primaryCard to b.supportImageOne, b.secondaryCard to b.supportImageTwo)) {
            assertTrue(image is ImageView && image.parent === card && card.isShown && image.drawable != null)
            val saved = MediaStoreProvider.images().size
            image.performLongClick()
            val png = AppHost.await {
                crashes.firstOrNull()?.let { throw it }
                val toast = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
                MediaStoreProvider.images().drop(saved).lastOrNull()?.takeIf { toast == "已保存到" + it.absolutePath }
            }
            assertEquals(listOf(0x89, 'P'.code, 'N'.code, 'G'.code), png.readBytes().take(4).map { it.toInt() and 0xFF })
        }
        crashes.firstOrNull()?.let { throw it }
    }
}
