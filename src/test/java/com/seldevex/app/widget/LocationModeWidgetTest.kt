package com.seldevex.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.GridView
import androidx.glance.appwidget.action.InvisibleActionTrampolineActivity
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Job 60: the location-mode widget, placed on the home screen, switches the location mode to the tapped one. */
@RunWith(RobolectricTestRunner::class)
class LocationModeWidgetTest {
    @Test
    fun tapSwitchesLocationMode() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The platform's part of a fresh process: the app's process name (WorkManager runs work only there), its own WorkManager.
        app.applicationInfo.processName = app.packageName
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration))
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the device plays the ring
        UserSession.setLocationAccuracy(0)
        // The launcher: the provider from the manifest, a widget bound to it, its update broadcast
        // (the data keeps Robolectric from also handing this explicit broadcast to the other widget receivers).
        val manager = AppWidgetManager.getInstance(app)
        val receiver = ComponentName(app, ComposeAppWidgetProviderReceiver::class.java)
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { provider = receiver; minWidth = 110; minHeight = 110 })
        shadowOf(manager).bindAppWidgetId(60, receiver)
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true) // a host view applies the grid's items
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, Uri.parse("appwidget:60")).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(60)))
        val grid = AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(manager).getViewFor(60)?.let { find(it) { v -> v is GridView && v.adapter?.count == 4 } }
        } as ViewGroup
        val root = shadowOf(manager).getViewFor(60)
        root.measure(MeasureSpec.makeMeasureSpec(440, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(440, MeasureSpec.EXACTLY))
        root.layout(0, 0, 440, 440)
        // Tap the second mode; the launcher starts Glance's trampoline, which hands the tap to the widget.
        find(grid.getChildAt(1)) { it.hasOnClickListeners() }!!.performClick()
        val trampoline = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(InvisibleActionTrampolineActivity::class.java, trampoline).create()
        AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            AppPreferences.getInt("LocationAccuracy", 0).takeIf { it == 1 }
        }
        WorkManagerImpl.setDelegate(null)
        crashes.firstOrNull()?.let { throw it }
    }

    private fun find(view: View, what: (View) -> Boolean): View? = if (what(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), what) } }
}
