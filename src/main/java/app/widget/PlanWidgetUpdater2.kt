/*
 * Builds the RemoteViews for a plan-list app widget and hands the final update to a
 * PlanWidgetUpdater coroutine. updatePlanWidget reads the widget's plan id and wires a configure
 * click, a per-item click template and the list adapter service. It then launches
 * PlanWidgetUpdater on scope, so the method returns before that work finishes.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.RemoteViews
import app.galvedex.LazyFactory
import util.TripUtils.Companion.getWidgetPlanId
import com.seldevex.app.widget.PlanListWidgetService
import com.seldevex.app.widget.TripPlanWidgetConfigureActivity
import com.seldevex.v.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object PlanWidgetUpdater2 {
    val lazyScope = lazy(
        LazyFactory(
            5
        )
    )
    /**
     * SupervisorJob keeps one failed update from cancelling the scope or the other launched
     * updates.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    fun updatePlanWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
    ) {
        val planId = getWidgetPlanId(context, appWidgetId)
        // A plan id of 0 is treated as unset: the method returns without building views or
        // launching an update.
        if (planId == 0L) return
        val serviceIntent = Intent(context, PlanListWidgetService::class.java)
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Putting the intent's own URI into data makes intents for different widget ids compare
        // unequal, since Intent.filterEquals ignores extras but not data.
        serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
        val views = RemoteViews(context.packageName, R.layout.plan_list_widget)

        Log.i("createPlanIntent", "=================createPlanIntent=================$appWidgetId $planId")


        val configureIntent = Intent(context, TripPlanWidgetConfigureActivity::class.java)
        configureIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Using appWidgetId as the request code gives each widget its own PendingIntent rather
        // than one shared across widgets.
        val configurePendingIntent = PendingIntent.getActivity(
            context, appWidgetId, configureIntent, PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.widget_config, configurePendingIntent)

        val pendingTemplateIntent = Intent()
        pendingTemplateIntent.action = "com.seldevex.v.planlist"
        pendingTemplateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        pendingTemplateIntent.putExtra("planId", planId)
        val detailPendingIntent = PendingIntent.getActivity(
            context, appWidgetId, pendingTemplateIntent, PendingIntent.FLAG_IMMUTABLE
        )
        // Each list item's fill-in intent is merged into this template, which already carries
        // planId and the widget id.
        views.setPendingIntentTemplate(R.id.plan_list, detailPendingIntent)
        views.setRemoteAdapter(R.id.plan_list, serviceIntent)

        scope.launch(
            block = PlanWidgetUpdater(
                planId,
                views,
                appWidgetManager,
                appWidgetId,
                context, null
            ) as suspend CoroutineScope.() -> Unit
        )
    }
}
