/*
 * App widget provider for the trip-plan widget. Updates are delegated to PlanWidgetUpdater2 one
 * widget id at a time. When the last widget goes away, the updater's running child jobs are
 * cancelled. Deleting a widget clears the saved preference entry for that id.
 */
package com.seldevex.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import kotlinx.coroutines.cancelChildren
import app.widget.PlanWidgetUpdater2

class TripPlanWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each id is updated on its own, so several placed widgets can show different plans.
        for (appWidgetId in appWidgetIds) {
            PlanWidgetUpdater2.updatePlanWidget(
                context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
        // Cancels only the child jobs, so the scope can still launch work if a widget is added
        // again.
        PlanWidgetUpdater2.scope.coroutineContext.cancelChildren()
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {

        for (appWidgetId in appWidgetIds) {
            // Mode 0 is Context.MODE_PRIVATE.
            val editor = context.getSharedPreferences("com.seldevex.app.widget.TripPlanWidget",
                0
            ).edit()
            // The key holds the deleted widget's own id, so settings for other widgets are
            // untouched; apply writes to disk asynchronously.
            editor.remove("appwidget2_$appWidgetId")
            editor.apply()
        }
    }
}
