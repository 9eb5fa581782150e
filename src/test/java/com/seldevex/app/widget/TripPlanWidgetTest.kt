package com.seldevex.app.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.v.R
import datasource.TripPlanSaver
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The plan widget's configure screen lists the user's plans; picking one binds it to the widget, which shows the plan's day label with its places, or its empty text when no day of the plan is today. */
@RunWith(RobolectricTestRunner::class)
class TripPlanWidgetTest {
    @Test
    fun pickAPlanForTheWidget() {
        val crashes = AppHost.startCatchingCrashes()
        AppPreferences.putString("uid", "u1")
        val now = System.currentTimeMillis()
        runBlocking { TripPlanSaver().insert(TripPlanEntity("u1", 4242L, "杭州", now, now, now + 86_400_000, 2, 0L)) }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(TripPlanWidget::class.java, R.layout.plan_list_widget)
        val intent = Intent(app, TripPlanWidgetConfigureActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        val activity = Robolectric.buildActivity(TripPlanWidgetConfigureActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val row = AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            list!!.findViewHolderForAdapterPosition(0)?.itemView
        }
        row.performClick()
        val prefs = app.getSharedPreferences("com.seldevex.app.widget.TripPlanWidget", 0)
        assertEquals(4242L, prefs.getLong("appwidget2_$widgetId", 0L))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        crashes.firstOrNull()?.let { throw it }
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL("delete from t_trip_plan where plan_id = 4242") // u1's plan lists of later tests don't show it
    }

    @Test
    fun widgetShowsDayAndEmptyText() {
        val crashes = AppHost.startCatchingCrashes()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        /** Places a plan widget as a user of [uid] with the one plan [plan], picks the plan on its configure screen and gives the widget's id. */
        fun placeWidget(uid: String, plan: TripPlanEntity): Int {
            AppPreferences.putString("uid", uid)
            runBlocking { TripPlanSaver().insert(plan) }
            val widgetId = widgets.createWidget(TripPlanWidget::class.java, R.layout.plan_list_widget)
            val intent = Intent(app, TripPlanWidgetConfigureActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            val list = Robolectric.buildActivity(TripPlanWidgetConfigureActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
            AppHost.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list!!.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
            return widgetId
        }
        val now = System.currentTimeMillis()
        // a plan of today with a place on its first day: its day label, and the place as the row of its list
        runBlocking { AppDatabase.instance!!.getDestinationDao().insertTips(listOf(ScheduleDestEntity(6201L, 6202L, 1, "灵隐寺", null, "", "", "", "120.1,30.2", null, null, "杭州", now, 0, "", "", 0))) }
        val today = placeWidget("u-widget-62a", TripPlanEntity("u-widget-62a", 6203L, "西湖", now, now, now + 86_400_000, 2, 6202L))
        val view = widgets.getViewFor(today)
        AppHost.await { view.findViewById<TextView>(R.id.day)!!.text.takeIf { it.startsWith("DAY 1") } }
        assertEquals("", view.findViewById<TextView>(R.id.time)!!.text.toString())
        // the launcher binds the list's service with the widget's id, as the widget names it, and reloads its rows
        val rows = Robolectric.setupService(PlanListWidgetService::class.java)
            .onGetViewFactory(Intent(app, PlanListWidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, today)).apply { onDataSetChanged() }
        assertEquals(1, rows.count)
        assertEquals("灵隐寺", rows.getViewAt(0).apply(app, FrameLayout(app)).findViewById<TextView>(R.id.num_textView)!!.text.toString())
        // a plan that starts next week: the empty text
        val later = widgets.getViewFor(placeWidget("u-widget-62b", TripPlanEntity("u-widget-62b", 6204L, "千岛湖", now, now + 7 * 86_400_000L, now + 8 * 86_400_000L, 2, 6205L)))
        AppHost.await { later.findViewById<TextView>(R.id.time)!!.text.takeIf { it == "暂无行程" } }
        assertEquals("", later.findViewById<TextView>(R.id.day)!!.text.toString())
        crashes.firstOrNull()?.let { throw it }
    }
}
