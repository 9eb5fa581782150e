package com.seldevex.app.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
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

/** Job 62: the plan widget's configure screen lists the user's plans; picking one binds it to the widget. */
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
    }
}
