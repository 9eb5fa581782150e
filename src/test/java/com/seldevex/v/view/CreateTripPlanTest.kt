package com.seldevex.v.view

import android.os.Looper
import android.view.View
import app.textlayout.DateUtils2
import app.textlayout.formatMillis
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.TripTipsEntity
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import com.seldevex.v.ui.main.FragmentWorkSpaceHome
import host.AppHost
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Through the workspace home's "+" menu, a plan made from a guide, its period and a title is saved. */
@RunWith(RobolectricTestRunner::class)
class CreateTripPlanTest {
    @Test
    fun planFromGuideIsSaved() {
        val crashes = AppHost.startCatchingCrashes()
        AppHost.signIn("u-plan", "t")
        runBlocking { app.trip.data.TripTipsRepository().getInsertDao().insertTripTips(TripTipsEntity(tipsId = 9201L, name = "Chengdu guide", days = 3, uid = "u-plan", createTime = 1L)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = AppHost.await { main.supportFragmentManager.fragments.filterIsInstance<FragmentWorkSpaceHome>().firstOrNull()?.view }
            .let { main.supportFragmentManager.fragments.filterIsInstance<FragmentWorkSpaceHome>().first() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home.requireView().findViewById<View>(R.id.addBtn)!!.performClick()
        // The guides come after the sheet is first laid out, as on a device: their query waits until then.
        val sheetLaidOut = CountDownLatch(1)
        AppDatabase.instance!!.transactionExecutor.execute { sheetLaidOut.await(5, TimeUnit.SECONDS) }
        AppHost.await { main.window.decorView.findViewById<View>(R.id.thirdItem) }.performClick()
        val dialog = AppHost.await { home.childFragmentManager.findFragmentByTag("CreateTripPlanBottomSheetDialog") as? CreateTripPlanBottomSheetDialog }
        val guides = dialog.binding.recyclerView
        AppHost.await { guides.takeIf { it.isLaidOut } }
        sheetLaidOut.countDown()
        AppHost.await { crashes.firstOrNull()?.let { throw it }; guides.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        dialog.binding.btnSelectPeriod.performClick()
        // The period popup belongs to the sheet, so it lies over the sheet's window.
        AppHost.await { dialog.dialog!!.window!!.decorView.findViewById<View>(R.id.confirmButton) }.performClick()
        // Confirmed as shown, the period starts on the day the popup opens on: tomorrow.
        val period = dialog.binding.tvPeriod.text.toString()
        assertTrue(period, period.startsWith(formatMillis(Calendar.getInstance().apply { add(Calendar.DATE, 1) }.timeInMillis, DateUtils2.FORMAT)))
        dialog.binding.etTitle.setText("Chengdu trip")
        dialog.binding.btnSubmit.performClick()
        val row = AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            AppDatabase.instance!!.openHelper.readableDatabase.query("select name from t_trip_plan where tips_id = 9201 and uid = 'u-plan'")
                .use { c -> if (c.moveToFirst()) c.getString(0) else null }
        }
        assertEquals("Chengdu trip", row)
    }
}
