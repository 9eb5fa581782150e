package com.seldevex.v.ui.backup

import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import util.AppPaths
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.seldevex.app.mood.composeRoots
import com.seldevex.app.mood.textNode
import com.seldevex.v.ui.ContainerActivity
import androidx.appcompat.app.AlertDialog
import app.backup.BackupManager
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.R
import host.AppHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** From the profile's data hub, the backup screen's "备份" writes a backup of the database; restoring it puts deleted rows back in Room. */
@RunWith(RobolectricTestRunner::class)
class LocalBackupTest {
    private val crashes = mutableListOf<Throwable>()

    /** The first node of the screen's views that shows [text]; a row or button carries the tap of its text. */
    private fun node(activity: android.app.Activity, text: String): SemanticsNode? =
        textNode(composeRoots(activity.window.decorView), text, layOut = true)

    @Test
    fun backsUpAndRestores() {
        AppHost.start()
        AppHost.withDatabaseApp { run(it) }
    }

    private fun run(app: android.app.Application) {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        db.execSQL(
            "insert or replace into t_trip_plan (uid, plan_id, name, create_time, start_time, end_time, peoples, tips_id) values (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(UserSession.getUid(), 2929L, "Backup trip", 1L, 1L, 2L, 2, 7L))
        File(BackupManager.backupDirectory).deleteRecursively()

        // The profile's "数据管理", then the hub's "数据备份": the backup screen; its "备份" writes a backup, which is listed.
        val hub = Robolectric.buildActivity(ContainerActivity::class.java, AppHost.fromProfile("数据管理")).setup().get()
        AppHost.await { hub.findViewById<View>(R.id.backupItem) }.performClick()
        val screen = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        AppHost.await { node(screen, "备份") }.config[SemanticsActions.OnClick].action!!.invoke()
        val row = AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            File(BackupManager.backupDirectory).listFiles()?.singleOrNull()?.let { node(screen, "文件名称: " + it.name) }
        }
        assertTrue(File(File(BackupManager.backupDirectory).listFiles()!!.single(), "trip-db").length() > 0)

        db.execSQL("delete from t_trip_plan where plan_id = 2929")
        AppHost.keepingOpenDatabases {
            row.config[SemanticsActions.OnClick].action!!.invoke()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppHost.await { ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text?.takeIf { it == "重启应用后还原数据" } }
            // The app asks for a restart: the restored database file, read afresh, has the row again.
            SQLiteDatabase.openDatabase(AppPaths.dbPath("trip-db"), null, SQLiteDatabase.OPEN_READONLY).use { restored ->
                restored.rawQuery("select count(*) from t_trip_plan where plan_id = 2929", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
            }
        }
        // The row's other button (no text, beside the name) deletes the backup: its folder and its row go.
        val name = row.config[SemanticsProperties.Text].first().text
        composeRoots(screen.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && row.boundsInRoot.contains(it.boundsInRoot.center) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.await { Unit.takeIf { File(BackupManager.backupDirectory).listFiles().isNullOrEmpty() && node(screen, name) == null } }
        crashes.firstOrNull()?.let { throw it }
    }
}
