/*
 * Renders a Glance home-screen widget from live app state. Each composition keeps one ring-tone
 * MediaPlayer and releases it when the content is disposed. It collects location accuracy and
 * auto-mark flags from UserSession flows. It passes these, with the current widget size, a
 * composition-bound coroutine scope and a fixed list of resource ids, to WidgetColumnContent, and
 * applies the result inside a full-size Column.
 */
package com.seldevex.app.widget

import com.seldevex.app.R
import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import util.AppContext
import app.widget.WidgetColumnContent

class LocationModelSwitchAppWidget: GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            Content()
        }
    }

    @Composable
    fun Content() {

        // The player is remembered so that recomposition reuses it instead of creating a new one
        // on every pass; MediaPlayer.create returns null when creation fails, so the value can be
        // null.
        val audio = remember {
            MediaPlayer.create(
                AppContext.get(), R.raw.default_auto_ring)
        }
        // Keyed on the player, so the player is released when this content leaves composition and
        // no native player is leaked.
        DisposableEffect(audio) {
            onDispose { audio?.release() }
        }

        val size = LocalSize.current

        val scope = rememberCoroutineScope()

        // The stored preference, defaulting to 0, is shown until the flow emits its first value.
        val accuracy = UserSession.locationAccuracyFlow.collectAsState(
            AppPreferences.getInt("LocationAccuracy", 0)
        )
        // The current auto-mark flag seeds the state, so the first frame matches the session
        // before the flow emits.
        val autoMark = UserSession.autoMarkFlow.collectAsState(UserSession.isAutoMark())
        // Drawable resources, one per location accuracy mode
        val resource = remember {
            listOf(
                2131231204, 2131231186, 2131231338, 2131231223
            )
        }

        Column(
            modifier = GlanceModifier
                .fillMaxSize(),
        ) {
            // WidgetColumnContent builds a function that is then invoked with this Column's scope
            // as its receiver, so its children are laid out in this column.
            WidgetColumnContent(
                size,
                resource,
                autoMark,
                scope,
                audio,
                accuracy
            ).invoke(this)
        }
    }

}
