/*
 * Glance receiver that gives the framework the ToggleModelSwitchAppWidget instance created with
 * this receiver, for rendering and updates.
 */
package com.seldevex.app.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class ToggleSwitchComposeAppWidgetReceiver: GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget
        get() = toggleWidget

    private val toggleWidget = ToggleModelSwitchAppWidget()
}
