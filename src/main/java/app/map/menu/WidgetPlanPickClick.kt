/*
 * Handles a tap on a plan in the widget's configuration list. The tapped plan's id is saved under
 * a key built from the widget id. The widget is then redrawn, and its list view is told that its
 * data changed. Last, the activity returns the widget id as its result and closes.
 */
package app.map.menu

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.widget.PlanWidgetUpdater2
import com.seldevex.app.widget.TripPlanWidgetConfigureActivity
import com.seldevex.datasource.local.entities.TripPlanWithTips
import com.seldevex.v.R

/**
 * The plan widget's configuration list (ClickHandler's kind 6, the role its caller uses): the
 * tapped plan is stored for the widget, the widget redrawn, and the configuration finishes.
 */
class WidgetPlanPickClick(
    private val list: RecyclerView,
    private val configureActivity: TripPlanWidgetConfigureActivity
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val view = first as View
        second as Int
        val data = third as TripPlanWithTips
        val context = list.context
        val appWidgetId = configureActivity.appWidgetId
        val planId = data.tripPlan.planId
        val edit = context.getSharedPreferences(
            "com.seldevex.app.widget.TripPlanWidget", 0
        ).edit()
        // Each widget id has its own key, so several widgets can show different plans. Picking
        // again for the same widget overwrites the key, and apply() saves in the background.
        edit.putLong("appwidget2_$appWidgetId", planId)
        edit.apply()
        val instance = AppWidgetManager.getInstance(list.context)
        PlanWidgetUpdater2.updatePlanWidget(
            list.context,
            instance,
            configureActivity.appWidgetId
        )
        // Makes the widget's collection view, widget_list_view, reload its items.
        instance.notifyAppWidgetViewDataChanged(
            configureActivity.appWidgetId,
            R.id.widget_list_view
        )
        val intent = Intent()
        intent.putExtra(
            "appWidgetId",
            configureActivity.appWidgetId
        )
        // RESULT_OK with the widget id under "appWidgetId" tells the widget host that
        // configuration succeeded. Without it, the host does not add the widget.
        configureActivity.setResult(Activity.RESULT_OK, intent)
        configureActivity.finish()
        return Unit
    }
}
