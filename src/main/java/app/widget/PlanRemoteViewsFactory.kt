/*
 * Feeds a home-screen list widget with the addresses of the stops planned for today in the trip
 * plan tied to that widget. onDataSetChanged loads the plan's tips, sorts them, groups them by day
 * number, finds today's place among the trip's days and fills items. getCount and getViewAt then
 * read items, and each row shows an address with its 1-based rank and carries a fill-in intent
 * holding the widget id and the plan id.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import app.bookmark.model.ScheduleComparator
import app.textlayout.DateUtils2
import app.galvedex.LazyFactory
import app.trip.data.TripPlanRepository

import util.TripUtils

import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.v.R

class PlanRemoteViewsFactory(private val context: Context, private val intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    private val viewModelLazy = lazy(LazyFactory(3))
    /**
     * Addresses of today's stops, rebuilt on each data refresh; a row's position indexes it
     * directly.
     */
    private val items = ArrayList<String>()

    override fun onCreate() {}

    override fun onDataSetChanged() {
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        val planId = TripUtils.getWidgetPlanId(context, appWidgetId)
        val planTips = (viewModelLazy.value as TripPlanRepository).tripPlanDao.loadPlanTips(planId)
        if (planTips != null) {
            val entity = planTips.tips.sortedWith(ScheduleComparator(2) as Comparator<ScheduleDestEntity>)
            // The LinkedHashMap keeps the sorted order within each day, and tips with a null day
            // are grouped under the key null.
            val group = LinkedHashMap<Int?, ArrayList<ScheduleDestEntity>>()
            for (element in entity) {
                group.getOrPut(element.day, { arrayListOf() }).add(element)
            }
            val asList = DateUtils2.daysBetween(planTips.tripPlan.startTime, planTips.tripPlan.endTime)
            val today = asList.find { DateUtils2.isSameDay(it, System.currentTimeMillis()) }
            // Cleared before today is looked up, so on a date outside the trip the widget shows no
            // rows.
            items.clear()
            if (today != null) {
                // days are keyed from 1
                group.get(asList.indexOf(today) + 1)?.let {
                    for (scheduleDestEntity in it) {
                        items.add(scheduleDestEntity.address)
                    }
                }
            }
        }
    }

    override fun onDestroy() {}

    override fun getCount(): Int {
        return this.items.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        val id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        val item = items.get(position)
        val rv = RemoteViews(context.packageName, R.layout.schedule_widget_item_layout)
        rv.setTextViewText(R.id.num_textView, item)
        // Position 0 shows rank 1.
        rv.setTextViewText(R.id.sort_textView, (position + 1).toString())
        val config: Long = TripUtils.getWidgetPlanId(context, id)
        // This intent is merged into the collection's pending intent template, so tapping a row
        // delivers the widget id and the plan id.
        val clickFillInIntent = Intent()
        clickFillInIntent.setAction("com.seldevex.v.planlist")
        clickFillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        clickFillInIntent.putExtra("planId", config)
        rv.setOnClickFillInIntent(R.id.container, clickFillInIntent)
        return rv
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }
}
