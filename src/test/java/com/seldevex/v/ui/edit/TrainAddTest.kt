/*
 * Drives the train edit form in ContainerActivity for plan 71 (trip 72) and checks the trains it
 * saves to t_schedule_train. pickTrain opens a fresh form for each number and waits for its row.
 * It relies on pickTrainStop, which searches by number between 北京南 and 上海虹桥, taps a stop row and
 * confirms the dialog. The test then searches by station, opens the city picker and closes a form
 * with the toolbar arrow. Exceptions from any thread land in the crashes list, which every polling
 * block rethrows.
 */
package com.seldevex.v.ui.edit

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.appbar.MaterialToolbar
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.remote.Train
import app.ui2.cellItems
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Trains found by their numbers (12306, from the server stand-in) and picked are saved to the plan, two in one
 * plan; the station tab searches the trains between the two stations.
 */
@RunWith(RobolectricTestRunner::class)
class TrainAddTest {
    /**
     * Filled by the default uncaught-exception handler set in the test, and passed to
     * pickTrainStop.
     */
    private val crashes = mutableListOf<Throwable>()

    @Test
    fun searchAndPickTrain() {
        AppHost.start()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        val now = System.currentTimeMillis()
        // "insert or replace" lets the plan row be written even if it already exists. end_time is
        // one day after start_time: 86,400,000 ms is 24 h. plan_id 71 and tips_id 72 match the
        // extras used for every form.
        db.execSQL("insert or replace into t_trip_plan (uid, plan_id, name, create_time, start_time, end_time, peoples, tips_id) values (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(UserSession.getUid(), 71L, "Shanghai", now, now, now + 86_400_000L, 1, 72L))
        // Each number is picked in its own new form, so the plan ends up holding two train rows.
        for (number in listOf("G1", "G7")) pickTrain(db, number)
        // The station row opens the city picker over the form.
        val form = Robolectric.buildActivity(ContainerActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
            .putExtra("startDestination", R.id.TripTrainEditActivity).putExtra("travelId", 72L).putExtra("planId", 71L)).setup().get()
        // The station tab hides the number row, so the search lists the trains between the two stations.
        AppHost.await { crashes.firstOrNull()?.let { throw it }; form.findViewById<TextView>(R.id.dateText)!!.tag }
        // Lets pending main-looper work settle before the tab is tapped, and again after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.findViewById<View>(R.id.trainSelectTab)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.findViewById<TextView>(R.id.departStationText)!!.text = "北京南"
        form.findViewById<TextView>(R.id.arrivalStationText)!!.text = "上海虹桥"
        form.findViewById<View>(R.id.searchButton)!!.performClick()
        val found = form.findViewById<RecyclerView>(R.id.uiDataList)!!
        val trains = AppHost.await { crashes.firstOrNull()?.let { throw it }; found.cellItems.map { (it as Train).trainNum }.takeIf { it.isNotEmpty() } }
        // The results may hold other trains, so only G1 and G7 are kept; their order in the list
        // must be G1 before G7.
        assertEquals(listOf("G1", "G7"), trains.filter { it == "G1" || it == "G7" })
        form.findViewById<TextView>(R.id.departStationText)!!.performClick()
        // The city picker is looked for two fragment levels down, by its tag.
        AppHost.await { crashes.firstOrNull()?.let { throw it }; form.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("TripCitySelectFragment") } }
        // Reads every saved number for plan 71 in sorted order, stepping the cursor until
        // moveToNext returns false.
        val saved = db.query("select train_number from t_schedule_train where plan_id=71 order by train_number").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(listOf("G1", "G7"), saved)
        // The toolbar's back arrow closes the form, as the system back does.
        val again = Robolectric.buildActivity(ContainerActivity::class.java, form.intent).setup().get()
        // The only ImageButton in the toolbar is the one tapped as the back arrow.
        again.findViewById<MaterialToolbar>(R.id.toolbar)!!.children.filterIsInstance<ImageButton>().single().performClick()
        AppHost.await { crashes.firstOrNull()?.let { throw it }; again.isFinishing.takeIf { it } }
        // Catches any crash raised after the last wait.
        crashes.firstOrNull()?.let { throw it }
    }

    /** Opens the train form of plan 71, searches [number] and picks the first train found; waits for its row. */
    private fun pickTrain(db: androidx.sqlite.db.SupportSQLiteDatabase, number: String) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
            .putExtra("startDestination", R.id.TripTrainEditActivity).putExtra("travelId", 72L).putExtra("planId", 71L)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // Stop 3 is the fourth row from 0, and it is used as the arrival.
        pickTrainStop(activity, number, 3, crashes)
        AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            // takeIf turns a missing row (false) into null, so the wait continues until the row is
            // written.
            db.query("select 1 from t_schedule_train where plan_id=71 and train_number=?", arrayOf(number)).use { c -> c.moveToFirst().takeIf { it } }
        }
    }
}

/**
 * In the train form shown in [activity], searches [number] from 北京南 to 上海虹桥, picks the train's stop [stop]
 * (from 0) as its arrival and confirms.
 */
internal fun pickTrainStop(activity: Activity, number: String, stop: Int, crashes: List<Throwable>) {
    val date = activity.findViewById<TextView>(R.id.dateText)!!
    // A tag on the date view is taken as the sign that the form has loaded.
    AppHost.await { crashes.firstOrNull()?.let { throw it }; date.tag }
    activity.findViewById<TextView>(R.id.departStationText)!!.text = "北京南"
    activity.findViewById<TextView>(R.id.arrivalStationText)!!.text = "上海虹桥"
    activity.findViewById<EditText>(R.id.trainNumberInput)!!.setText(number)
    activity.findViewById<View>(R.id.searchButton)!!.performClick()
    val list = activity.findViewById<RecyclerView>(R.id.uiDataList)!!
    // Waits until row [stop] exists; for example, stop 3 needs itemCount to be at least 4.
    AppHost.await { crashes.firstOrNull()?.let { throw it }; list.adapter?.itemCount?.takeIf { it > stop } }
    // Idling lets the search's loading popup close before it is checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    assertFalse("the search's loading popup is left", loadingShown())
    // The list is measured and laid out at a fixed 1080×1920 so that view holders exist for the
    // rows.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(stop)!!.itemView.performClick()
    // The most recent dialog must be a showing AlertDialog, and its positive button confirms the
    // stop.
    AppHost.await { crashes.firstOrNull()?.let { throw it }; (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}

/** Whether the loading popup last shown is up. */
internal fun loadingShown() = (app.map2.LoadingDialogHelper.currentDialog?.get() as razerdp.basepopup.BasePopupWindow?)?.isShowing == true
