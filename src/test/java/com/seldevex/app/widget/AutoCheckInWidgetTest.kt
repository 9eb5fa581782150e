package com.seldevex.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.UserSession
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Job 61: the auto check-in widget, placed on the home screen, turns auto check-in on when its button is tapped. */
@RunWith(RobolectricTestRunner::class)
class AutoCheckInWidgetTest {
    @Test
    fun tapTurnsAutoCheckInOn() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The platform's part of a fresh process: the app's process name (WorkManager runs work only there), its own WorkManager.
        app.applicationInfo.processName = app.packageName
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration))
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the device plays the ring
        UserSession.setAutoMark(false)
        // The launcher: the provider from the manifest, a widget bound to it, its update broadcast
        // (the data keeps Robolectric from also handing this explicit broadcast to the other widget receivers).
        val manager = AppWidgetManager.getInstance(app)
        val receiver = ComponentName(app, ToggleSwitchComposeAppWidgetReceiver::class.java)
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { provider = receiver; minWidth = 110; minHeight = 110 })
        shadowOf(manager).bindAppWidgetId(61, receiver)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, Uri.parse("appwidget:61")).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(61)))
        val button = AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(manager).getViewFor(61)?.let { clickable(it) }
        }
        button.performClick()
        AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            UserSession.isAutoMark().takeIf { it }
        }
        UserSession.setAutoMark(false)
        WorkManagerImpl.setDelegate(null)
        crashes.firstOrNull()?.let { throw it }
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
}
