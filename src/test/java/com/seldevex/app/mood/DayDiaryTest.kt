package com.seldevex.app.mood

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.route.navigateTo
import com.seldevex.app.mood.screen.Route
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 46: the day diary editor opens from its route in MoodContainerActivity; a new title typed in shows in the diary. */
@RunWith(RobolectricTestRunner::class)
class DayDiaryTest {
    @Test
    fun editDiaryTitle() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Route.MoodDiaryEditScreenPage(1_765_843_200_000L).navigateTo(from)
        val activity = Robolectric.buildActivity(MoodContainerActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val root = frame { composeRoot(activity.window.decorView) }
        frame { find(root) { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "今日日记" } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("海边的一天"))
        frame { find(root) { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "海边的一天" } }
        crashes.firstOrNull()?.let { throw it }
    }
}
