package com.seldevex.v.ui.list

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.seldevex.app.mood.allViews
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import com.seldevex.v.ui.main.FragmentWorkSpaceHome
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * From the workspace's "+" menu to the checklists, a new list: a category is created in its sheet, two items
 * typed into the input box after its 添加 land in it, and both are ticked, then saved as a list under a title. A saved list's row on the
 * checklist home opens that list.
 */
@RunWith(RobolectricTestRunner::class)
class CheckListTest {
    /** The clickable views ignore taps within 200 ms of the clock's start. */
    private fun pastDebounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun createsCategoryAddsAndTicksItems() {
        val crashes = AppHost.startCatchingCrashes()
        AppHost.signIn(token = "t")
        val list = openNewList()
        addCategory(list, "Clothes")
        crashes.firstOrNull()?.let { throw it }
        for (item in listOf("Socks", "Hat")) {
            tapAdd(list, "Clothes")
            list.binding.inputBox.editText.setText(item)
            list.binding.inputBox.btn.performClick()
            AppHost.await { allViews(list.binding.recyclerView).filterIsInstance<RecyclerView>().drop(1).firstOrNull()?.adapter?.itemCount?.takeIf { it > 0 && item in texts(list) } }
        }
        val boxes = allViews(list.binding.recyclerView).filterIsInstance<MaterialCheckBox>()
        assertEquals(listOf("Clothes", "Socks", "Hat"), texts(list).filter { it in setOf("Clothes", "Socks", "Hat") })
        boxes.forEach { pastDebounce(); it.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        crashes.firstOrNull()?.let { throw it }
        assertEquals(listOf(true, true), allViews(list.binding.recyclerView).filterIsInstance<MaterialCheckBox>().map { it.isChecked })
        // "确定" asks the new list's title; its confirm saves the ticked items as that list and closes the screen.
        pastDebounce()
        list.binding.btnConfirm.performClick()
        AppHost.await { allViews(list.window.decorView).firstOrNull { it.id == R.id.contentText } as? EditText }.setText("Beach")
        list.window.decorView.findViewById<View>(R.id.disagreeButton)!!.performClick()
        AppHost.await { list.isFinishing.takeIf { it } }
        val saved = AppDatabase.instance!!.openHelper.readableDatabase.query("select content from t_check_list_temp where temp_name = 'Beach'")
            .use { c -> if (c.moveToFirst()) c.getString(0) else null }
        assertTrue(saved!!.contains("Socks") && saved.contains("Hat"))
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun homeRowOpensThatList() {
        AppHost.start()
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert into t_check_list_temp (temp_id, temp_name, uid, content, create_date) values (?, ?, ?, ?, ?)",
            arrayOf<Any>(77L, "Trip", UserSession.getUid(), "[]", System.currentTimeMillis()))
        val home = Robolectric.buildActivity(TodoCheckListHomeActivity::class.java).setup().get()
        val list = home.binding.recyclerView
        AppHost.await {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.getChildAt(0)
        }.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(TodoCheckDetailActivity::class.java.name to 77L, opened.component!!.className to opened.getLongExtra("tempId", 0L))
    }

    @Test
    fun itemsLandInTheirCategories() {
        val crashes = AppHost.startCatchingCrashes()
        AppHost.signIn(token = "t")
        val list = openNewList()
        for (cat in listOf("J20 Shoes", "J20 Books")) addCategory(list, cat)
        // Each category's 添加 names it for the input box, whose button saves the typed item under it.
        for ((cat, item) in listOf("J20 Shoes" to "J20 Boots", "J20 Books" to "J20 Atlas")) {
            tapAdd(list, cat)
            list.binding.inputBox.editText.setText(item)
            pastDebounce()
            list.binding.inputBox.btn.performClick()
            AppHost.await { item.takeIf { it in texts(list) } }
        }
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        val saved = db.query("select i.text, t.cat from t_check_item i join t_check_type_list t on t.catId = i.catId where i.text like 'J20 %' order by i.text")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }
        // The user's other list screens (the test above) show every category: these go.
        db.execSQL("delete from t_check_item where text like 'J20 %'")
        db.execSQL("delete from t_check_type_list where cat like 'J20 %'")
        assertEquals(listOf("J20 Atlas" to "J20 Books", "J20 Boots" to "J20 Shoes"), saved)
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun categoryRowDeletesItsCategory() {
        val crashes = AppHost.startCatchingCrashes()
        AppHost.signIn(token = "t")
        val list = openNewList()
        addCategory(list, "J20 Junk")
        // The row's delete icon (ClickHandler kind 5's ivDelete) asks first; its 确定 deletes the category and its row.
        val row = allViews(list.binding.recyclerView).first { it.id == R.id.titleView && (it as android.widget.TextView).text == "J20 Junk" }
        pastDebounce()
        (row.parent as View).findViewById<View>(R.id.ivDelete)!!.performClick()
        AppHost.await { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.await { crashes.firstOrNull()?.let { throw it }; ("J20 Junk" !in texts(list)).takeIf { it } }
        val left = AppDatabase.instance!!.openHelper.readableDatabase.query("select count(*) from t_check_type_list where cat = 'J20 Junk'")
            .use { c -> c.moveToFirst(); c.getInt(0) }
        assertEquals(0, left)
    }

    /** The list screen's 添加分类 sheet saves a category, whose row then shows. */
    private fun addCategory(list: TodoCheckListActivity, name: String) {
        pastDebounce()
        list.findViewById<View>(R.id.btnAddClassify)!!.performClick()
        val sheet = AppHost.await { (list.supportFragmentManager.findFragmentByTag("CreateTodoClassifyBottomDialog") as? CreateTodoClassifyBottomDialog)?.takeIf { it.view != null && !it.isRemoving } }
        sheet.mBinding.inputText.setText(name)
        pastDebounce()
        sheet.mBinding.btnConfirm.performClick()
        AppHost.await { name.takeIf { it in texts(list) } }
    }

    /** From the workspace's "+" menu to the checklists, then a new list. */
    private fun openNewList(): TodoCheckListActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = AppHost.await { main.supportFragmentManager.fragments.filterIsInstance<FragmentWorkSpaceHome>().firstOrNull()?.view }
        pastDebounce()
        home.findViewById<View>(R.id.addBtn)!!.performClick()
        AppHost.await { allViews(main.window.decorView).firstOrNull { it.id == R.id.firstItem } }.performClick()
        val checklists = Robolectric.buildActivity(TodoCheckListHomeActivity::class.java, AppHost.await { shadowOf(main).nextStartedActivity })
            .setup().get()
        checklists.binding.toolbar.menu.performIdentifierAction(R.id.action_check_list_add, 0)
        return Robolectric.buildActivity(TodoCheckListActivity::class.java, AppHost.await { shadowOf(checklists).nextStartedActivity })
            .setup().get()
    }

    /** Taps the 添加 button of the category row titled [cat]; the list reloads on a row's tap, and that is waited for. */
    private fun tapAdd(activity: TodoCheckListActivity, cat: String) {
        texts(activity)
        val row = allViews(activity.binding.recyclerView).first { it.id == R.id.titleView && (it as android.widget.TextView).text == cat }
        pastDebounce()
        val shown = activity.mAdapter.currentItems()
        (row.parent as View).findViewById<View>(R.id.cardItem)!!.performClick()
        AppHost.await { activity.mAdapter.currentItems().takeIf { it !== shown } }
    }

    private fun texts(activity: TodoCheckListActivity): List<String> {
        activity.binding.root.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        return allViews(activity.binding.recyclerView).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
    }
}
