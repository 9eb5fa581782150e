/*
 * Glance receiver that gives the framework the LocationModelSwitchAppWidget instance created with
 * this receiver, for rendering and updates.
 */
package com.seldevex.app.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class ComposeAppWidgetProviderReceiver: GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget
        get() = locationWidget

    private val locationWidget = LocationModelSwitchAppWidget()
}
