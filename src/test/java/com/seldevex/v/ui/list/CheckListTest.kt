package com.seldevex.v.ui.list

import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 20: a to-do typed into the checklist's input box is saved in Room. */
@RunWith(RobolectricTestRunner::class)
class CheckListTest {
    @Test
    fun addsItemToChecklist() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        db.execSQL("insert into t_check_type_list (catId, cat, uid, color) values (?, ?, ?, ?)",
            arrayOf<Any>(5L, "Clothes", UserSession.getUid(), "#ff0000"))
        val activity = Robolectric.buildActivity(TodoCheckListActivity::class.java).setup().get()
        activity.binding.inputBox.editText.setText("Socks")
        activity.binding.inputBox.btn.performClick()
        val row = AppHost.await {
            db.query("select text from t_check_item where text=?", arrayOf("Socks")).use { c ->
                if (c.moveToFirst()) c.getString(0) else null
            }
        }
        crashes.firstOrNull()?.let { throw it }
        assertEquals("Socks", row)
    }
}
