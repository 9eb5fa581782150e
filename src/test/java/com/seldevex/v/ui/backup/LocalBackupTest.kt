package com.seldevex.v.ui.backup

import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import util.AppPaths
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.backup.BackupManager
import com.google.android.material.button.MaterialButton
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.R
import host.AppHost
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 29: the backup button writes a backup of the database; restoring it puts deleted rows back in Room. */
@RunWith(RobolectricTestRunner::class)
class LocalBackupTest {
    private val crashes = mutableListOf<Throwable>()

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

        val activity = Robolectric.buildActivity(DataBackupActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.toolbarLayout.toolbar.menu.findItem(R.id.menu_export).actionView!!
            .findViewById<MaterialButton>(R.id.btn_export)!!.performClick()
        AppHost.await { list.adapter?.itemCount?.takeIf { it == 1 } }
        assertTrue(File(File(BackupManager.backupDirectory).listFiles()!!.single(), "trip-db").length() > 0)

        db.execSQL("delete from t_trip_plan where plan_id = 2929")
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        AppHost.await { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<android.view.View>(R.id.contentLayout)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.await { ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text?.takeIf { it == "重启应用后还原数据" } }
        // The app asks for a restart: the restored database file, read afresh, has the row again.
        SQLiteDatabase.openDatabase(AppPaths.dbPath("trip-db"), null, SQLiteDatabase.OPEN_READONLY).use { restored ->
            restored.rawQuery("select count(*) from t_trip_plan where plan_id = 2929", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
        }
        crashes.firstOrNull()?.let { throw it }
    }
}
