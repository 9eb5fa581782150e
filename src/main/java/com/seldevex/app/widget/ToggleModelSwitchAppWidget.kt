/*
 * Renders a Glance check-in toggle widget whose per-widget state is kept in a Preferences
 * DataStore. Content holds a ring-tone MediaPlayer that is released on disposal, a
 * composition-bound coroutine scope, the current widget size and the auto-mark flag collected from
 * UserSession. It hands all four to CheckInColumnContent inside a full-size Column that stacks
 * children from the top and centres them horizontally.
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
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.seldevex.datasource.UserSession
import util.AppContext
import app.widget.CheckInColumnContent

class ToggleModelSwitchAppWidget : GlanceAppWidget() {

    /**
     * Glance keeps a separate Preferences store for each GlanceId under this definition.
     */
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {

        provideContent {
            Content()
        }
    }

    @Composable
    fun Content() {

        // Remembered so recomposition reuses one player; the value is null when MediaPlayer.create
        // fails, hence the safe call on release.
        val audio = remember {
            MediaPlayer.create(
                AppContext.get(), R.raw.default_auto_ring)
        }

        // Releases the player once the widget content is disposed, tying its lifetime to this
        // composition.
        DisposableEffect(audio) {
            onDispose { audio?.release() }
        }

        val scope = rememberCoroutineScope()

        val size = LocalSize.current

        // Seeded with the current auto-mark value so the first render does not wait for the flow.
        val checkInState = UserSession.autoMarkFlow.collectAsState(UserSession.isAutoMark())

        // 竖向线性布局，内联布局居中

        Column(
            modifier = GlanceModifier
                .fillMaxSize(),
            verticalAlignment = Alignment.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The returned content function runs with this Column scope as receiver, so its
            // children inherit the top, centred alignment.
            CheckInColumnContent(size, checkInState, scope, audio).invoke(this)
        }
    }

}
