/*
 * Places the location-mode widget, waits for its host view to hold a four-item grid, and lays that
 * view out at 440×440. It then taps the grid's second cell. The launcher's started activity
 * (Glance's trampoline) is created so the tap reaches the widget. The test waits until the stored
 * LocationAccuracy becomes 1, and rethrows any uncaught exception collected by the default
 * handler.
 */
package com.seldevex.app.widget

import com.seldevex.app.mood.allViews
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Looper
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.GridView
import androidx.glance.appwidget.action.InvisibleActionTrampolineActivity
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The location-mode widget, placed on the home screen, switches the location mode to the tapped one. */
@RunWith(RobolectricTestRunner::class)
class LocationModeWidgetTest {
    @Test
    fun tapSwitchesLocationMode() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppHost.startWithWork()
        val crashes = mutableListOf<Throwable>()
        // Uncaught exceptions are collected instead of killing the run, and rethrown at the end.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the device plays the ring
        // Starting from mode 0 makes the switch to 1 observable.
        UserSession.setLocationAccuracy(0)
        val manager = AppWidgetManager.getInstance(app)
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true) // a host view applies the grid's items
        placeWidget(manager, ComponentName(app, ComposeAppWidgetProviderReceiver::class.java), 60)
        val grid = AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The grid with exactly four items is the mode list. Other views in the widget are
            // skipped.
            shadowOf(manager).getViewFor(60)?.let { allViews(it).firstOrNull { v -> v is GridView && v.adapter?.count == 4 } }
        } as ViewGroup
        val root = shadowOf(manager).getViewFor(60)
        // The grid's cells only exist as children after a measure and layout. Without this,
        // getChildAt(1) would have no cell to tap.
        root.measure(MeasureSpec.makeMeasureSpec(440, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(440, MeasureSpec.EXACTLY))
        root.layout(0, 0, 440, 440)
        // Tap the second mode; the launcher starts Glance's trampoline, which hands the tap to the widget.
        allViews(grid.getChildAt(1)).first { it.hasOnClickListeners() }.performClick()
        val trampoline = shadowOf(app).nextStartedActivity
        // create() is enough for the trampoline to pass the click on to the widget.
        Robolectric.buildActivity(InvisibleActionTrampolineActivity::class.java, trampoline).create()
        AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The second cell, index 1, stores mode 1. The loop ends once the preference holds
            // that value.
            AppPreferences.getInt("LocationAccuracy", 0).takeIf { it == 1 }
        }
        AppHost.stopWork()
        crashes.firstOrNull()?.let { throw it }
    }
}
