package com.seldevex.app.widget

import com.seldevex.app.mood.allViews
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.UserSession
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The auto check-in widget, placed on the home screen, turns auto check-in on when its button is tapped. */
@RunWith(RobolectricTestRunner::class)
class AutoCheckInWidgetTest {
    @Test
    fun tapTurnsAutoCheckInOn() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppHost.startWithWork()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the device plays the ring
        UserSession.setAutoMark(false)
        val manager = AppWidgetManager.getInstance(app)
        placeWidget(manager, ComponentName(app, ToggleSwitchComposeAppWidgetReceiver::class.java), 61)
        val button = AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(manager).getViewFor(61)?.let { allViews(it).firstOrNull { v -> v.hasOnClickListeners() } }
        }
        button.performClick()
        AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            UserSession.isAutoMark().takeIf { it }
        }
        UserSession.setAutoMark(false)
        AppHost.stopWork()
        crashes.firstOrNull()?.let { throw it }
    }
}

/**
 * The launcher's part: the provider from the manifest, a widget [id] bound to it, its update broadcast (the data keeps
 * Robolectric from also handing this explicit broadcast to the other widget receivers).
 */
internal fun placeWidget(manager: AppWidgetManager, receiver: ComponentName, id: Int) {
    shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { provider = receiver; minWidth = 110; minHeight = 110 })
    shadowOf(manager).bindAppWidgetId(id, receiver)
    ApplicationProvider.getApplicationContext<android.app.Application>().sendBroadcast(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, Uri.parse("appwidget:$id")).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
}
