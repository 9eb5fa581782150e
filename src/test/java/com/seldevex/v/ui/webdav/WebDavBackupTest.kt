package com.seldevex.v.ui.webdav

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.datasource.UserSession
import java.io.File
import util.AppPaths
import android.view.View
import android.view.WindowManagerGlobal
import app.cloud.CloudConfigRegistry
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.app.mood.composeRoots
import com.seldevex.app.mood.frame
import com.seldevex.app.mood.textNode
import host.AppHost
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** From the profile's data hub, a WebDAV account is added in the cloud list; its row opens it again filled in, and its "备份" uploads the app's data to that WebDAV server. */
@RunWith(RobolectricTestRunner::class)
class WebDavBackupTest {
    /** Laid out first: a list composes its rows only in a layout pass. */
    private fun node(v: View, text: String): SemanticsNode? = textNode(composeRoots(v), text, layOut = true)

    private fun savedUrl(): String? = AppDatabase.instance!!.openHelper.readableDatabase
        .query("select url from t_remote_config where configs like ?", arrayOf("%dav/notes%")).use { if (it.moveToFirst()) it.getString(0) else null }

    private lateinit var crashes: MutableList<Throwable>

    @Test
    fun addsAccountAndBacksUp() {
        crashes = AppHost.startCatchingCrashes()
        AppHost.withDatabaseApp { run(it) }
    }

    private fun run(app: android.app.Application) {
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL("delete from t_remote_config") // no storage added yet
        CloudConfigRegistry.setConfigs(emptyList()) // as the app's start leaves it then
        // The profile's "数据管理", the hub's "远程数据": the cloud list; its "+" menu, "WebDAV": the account screen.
        val hub = Robolectric.buildActivity(ContainerActivity::class.java, AppHost.fromProfile("数据管理")).setup().get()
        AppHost.await { hub.findViewById<View>(R.id.remoteDataItem) }.performClick()
        val listScreen = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(hub).nextStartedActivity).setup()
        val list = listScreen.get()
        val add = AppHost.await { // the top bar's "+", the rightmost control without text
            composeRoots(list.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                .filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }.maxByOrNull { it.boundsInRoot.right }
        }
        ShadowChoreographer.setPaused(true) // frames follow the clock while the menu's popup asks for one on every frame
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        add.config[SemanticsActions.OnClick].action!!.invoke()
        frame { textNode(WindowManagerGlobal.getInstance().windowViews.flatMap(::composeRoots), "WebDAV") }.config[SemanticsActions.OnClick].action!!.invoke()
        frame { true }
        ShadowChoreographer.setPaused(false)
        val accountIntent = AppHost.await { shadowOf(list).nextStartedActivity }
        val account = Robolectric.buildActivity(WebdavAccountManagerActivity::class.java, accountIntent).setup().get()
        account.binding.etWebdavAddress.setText("http://127.0.0.1:${AppHost.server.port}/dav/notes")
        account.binding.etWebdavAccount.setText("me")
        account.binding.etWebdavPassword.setText("secret")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        account.binding.saveBtn.performClick()
        AppHost.await { savedUrl() }
        // The account is used in this session at once, not only from the next start.
        assertEquals("me", CloudConfigRegistry.getConfig(3)?.secretId)

        listScreen.pause().resume() // back on the list
        // A tap on the account's row opens it again with its values in the fields.
        val row = AppHost.await { node(list.window.decorView, "账号：me") }.boundsInRoot.center
        assertTrue(node(list.window.decorView, "密码：secret") == null) // the row hides the password
        composeRoots(list.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(row) }.maxBy { it.boundsInRoot.height }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val edit = Robolectric.buildActivity(WebdavAccountManagerActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("me", AppHost.await { edit.binding.etWebdavAccount.text?.toString()?.takeIf { it.isNotEmpty() } })
        val backup = AppHost.await { crashes.firstOrNull()?.let { throw it }; node(list.window.decorView, "备份") }
        backup.config[SemanticsActions.OnClick].action!!.invoke()
        val url = AppHost.await { savedUrl()?.takeIf { it.isNotEmpty() } }
        assertTrue(url, AppHost.server.webDav.files.keys.any { it.startsWith("/dav/迹行日记/backup_") && url.endsWith(it.substringAfterLast('/')) })
        AppHost.await { node(list.window.decorView, "备份路径：$url") } // the row shows where its backup went
        crashes.firstOrNull()?.let { throw it }
    }

    /** An Aliyun drive account's "备份" stores the data on the drive (a local folder here); its "还原" brings back a row deleted since. */
    @Test
    fun driveBackupIsRestored() {
        crashes = AppHost.startCatchingCrashes()
        // A drive folder of its own: other runs of the suite on this machine share the temp folder.
        val drive = java.nio.file.Files.createTempDirectory("drive-30").toFile()
        System.setProperty("stub.aliyunpan.dir", drive.path)
        AppHost.withDatabaseApp {
            val db = AppDatabase.instance!!.openHelper.writableDatabase
            db.execSQL("delete from t_remote_config")
            db.execSQL("insert into t_remote_config (id, configs, ext1, create_time, url) values (?, ?, ?, ?, ?)",
                arrayOf<Any>(3030L, GsonUtils.toJson(CloudConfig(secretId = "drive-30", address = "my drive", configFlag = 4)), "1", 1L, ""))
            db.execSQL("insert or replace into t_trip_plan (uid, plan_id, name, create_time, start_time, end_time, peoples, tips_id) values (?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>(UserSession.getUid(), 3030L, "Drive trip", 1L, 1L, 2L, 2, 7L))
            val hub = Robolectric.buildActivity(ContainerActivity::class.java, AppHost.fromProfile("数据管理")).setup().get()
            AppHost.await { hub.findViewById<View>(R.id.remoteDataItem) }.performClick()
            val list = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get().window.decorView
            AppHost.await { node(list, "备份") }.config[SemanticsActions.OnClick].action!!.invoke()
            AppHost.await { crashes.firstOrNull()?.let { throw it }; node(list, "备份路径：aliyp:drive-30/backup.zip") }
            db.execSQL("delete from t_trip_plan where plan_id = 3030")
            val download = File(Utils.getApp().cacheDir, "数据备份") // removed when the restore is done
            AppHost.keepingOpenDatabases {
                AppHost.await { node(list, "还原") }.config[SemanticsActions.OnClick].action!!.invoke()
                // The restored database file, read afresh, has the row again.
                assertEquals(1, AppHost.await { crashes.firstOrNull()?.let { throw it }
                    runCatching { SQLiteDatabase.openDatabase(AppPaths.dbPath("trip-db"), null, SQLiteDatabase.OPEN_READONLY).use { restored ->
                        restored.rawQuery("select count(*) from t_trip_plan where plan_id = 3030", null).use { it.moveToFirst(); it.getInt(0) } } }
                        .getOrNull()?.takeIf { it == 1 && !download.exists() } })
            }
        }
        drive.deleteRecursively()
    }
}
