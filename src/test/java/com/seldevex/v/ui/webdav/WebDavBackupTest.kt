package com.seldevex.v.ui.webdav

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.os.bundleOf
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.app.mood.composeRoots
import com.seldevex.app.mood.textNode
import host.AppHost
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 30: a WebDAV account is added, and a row's "备份" uploads the app's data to that WebDAV server. */
@RunWith(RobolectricTestRunner::class)
class WebDavBackupTest {
    /** Laid out first: a list composes its rows only in a layout pass. */
    private fun node(v: View, text: String): SemanticsNode? = textNode(composeRoots(v), text, layOut = true)

    private fun savedUrl(): String? = AppDatabase.instance!!.openHelper.readableDatabase
        .query("select url from t_remote_config where configs like ?", arrayOf("%dav/notes%")).use { if (it.moveToFirst()) it.getString(0) else null }

    private val crashes = mutableListOf<Throwable>()

    @Test
    fun addsAccountAndBacksUp() {
        AppHost.start()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        AppHost.withDatabaseApp { run(it) }
    }

    private fun run(app: android.app.Application) {
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL("delete from t_remote_config") // no storage added yet
        // The cloud list's add menu, "WebDAV": the account screen without an id.
        val account = Robolectric.buildActivity(WebdavAccountManagerActivity::class.java).setup().get()
        account.binding.etWebdavAddress.setText("http://127.0.0.1:${AppHost.server.port}/dav/notes")
        account.binding.etWebdavAccount.setText("me")
        account.binding.etWebdavPassword.setText("secret")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        account.binding.saveBtn.performClick()
        AppHost.await { savedUrl() }

        val intent = Intent(app, ContainerActivity::class.java)
            .putExtras(bundleOf("startDestination" to R.id.containerFragment, "id" to "RemoteDataManager"))
        val list = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val backup = AppHost.await { crashes.firstOrNull()?.let { throw it }; node(list.window.decorView, "备份") }
        backup.config[SemanticsActions.OnClick].action!!.invoke()
        val url = AppHost.await { savedUrl()?.takeIf { it.isNotEmpty() } }
        assertTrue(url, AppHost.server.webDav.files.keys.any { it.startsWith("/dav/迹行日记/backup_") && url.endsWith(it.substringAfterLast('/')) })
        crashes.firstOrNull()?.let { throw it }
    }
}
