package com.seldevex.v

import android.content.Intent
import android.os.Looper
import com.google.android.material.chip.Chip
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.view.CreateCollectBottomSheetDialog
import com.sun.net.httpserver.HttpServer
import host.AppHost
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A link shared into the app (signed in) is fetched for its description; the save sheet offers tags split from
 * it, and its confirm saves the link as a bookmark (with the checked tag) and closes the share screen.
 */
@RunWith(RobolectricTestRunner::class)
class CollectContentTest {
    @Test
    fun sharedLinkIsSavedAsBookmark() {
        val crashes = AppHost.startCatchingCrashes()
        // The shared page, served locally (on a port of at most 4 digits: the app's link pattern reads no more).
        val agent = AtomicReference<String>()
        val page = (8100..8999).firstNotNullOf { p -> runCatching { HttpServer.create(InetSocketAddress("127.0.0.1", p), 0) }.getOrNull() }.apply {
            createContext("/note") { ex ->
                agent.set(ex.requestHeaders.getFirst("User-Agent"))
                val html = "<html><head><meta name=\"description\" content=\"A walk in Hangzhou\"></head></html>".toByteArray()
                ex.sendResponseHeaders(200, html.size.toLong()); ex.responseBody.use { it.write(html) }
            }
            start()
        }
        try {
            AppHost.signIn(token = "t")
            val url = "http://127.0.0.1:${page.address.port}/note"
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "看看这篇 $url 很好")
            val activity = Robolectric.buildActivity(CollectContentActivity::class.java, share).setup().get()
            val sheet = AppHost.await {
                activity.supportFragmentManager.findFragmentByTag("CreateCollectBottomSheetDialog") as? CreateCollectBottomSheetDialog
            }
            assertTrue(agent.get()!!.contains("MicroMessenger"))
            val model = androidx.lifecycle.ViewModelProvider(activity)[com.seldevex.v.ui.main.vm.BookmarkViewModel::class.java]
            assertEquals("A walk in Hangzhou", model.liveData.value)
            val tag = AppHost.await { sheet.binding.chipGroup.getChildAt(0) as? Chip }.apply { isChecked = true }.text.toString()
            // The confirm button ignores taps within 200 ms of the clock's start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            sheet.binding.btnConfirm.performClick()
            AppHost.await { activity.isFinishing.takeIf { it } }
            val saved = AppDatabase.instance!!.openHelper.readableDatabase
                .query("select t_title, t_tags from t_bookmark where t_url=?", arrayOf<Any>(url))
                .use { c -> if (c.moveToFirst()) c.getString(0) to c.getString(1) else null }
            assertEquals("A walk in Hangzhou" to tag, saved)
        } finally {
            page.stop(0)
        }
        crashes.firstOrNull()?.let { throw it }
    }
}
