package com.seldevex.v.ui.backup

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.backup.BackupManager
import com.google.android.material.button.MaterialButton
import com.seldevex.app.todo.TodoAppDatabase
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
    private fun plans() = AppDatabase.instance!!.openHelper.readableDatabase
        .query("select count(*) from t_trip_plan where plan_id = 2929", arrayOf()).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun backsUpAndRestores() {
        // As in a fresh process (the app's statics point at this app's folder); the checklists have been used.
        AppDatabase.instance = null; TodoAppDatabase.instance = null
        com.blankj.utilcode.util.Utils.init(ApplicationProvider.getApplicationContext())
        AppHost.start()
        AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
        TodoAppDatabase.getInstance(ApplicationProvider.getApplicationContext()).openHelper.writableDatabase
        val crashes = mutableListOf<Throwable>()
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
        // The app asks for a restart: the database is opened again.
        AppDatabase.instance!!.close(); AppDatabase.instance = null
        AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
        assertEquals(1, plans())
        crashes.firstOrNull()?.let { throw it }
    }
}
