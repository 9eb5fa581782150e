package com.seldevex.app.mood

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.route.navigateTo
import com.seldevex.app.mood.screen.Route
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 46 (read): the day's diary details open from their route in MoodContainerActivity, with the date header and the tabs. */
@RunWith(RobolectricTestRunner::class)
class DiaryDetailsTest {
    @Test
    fun detailsShowDay() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Route.MoodDiaryDetailsScreenPage(1_765_872_000_000L, null).navigateTo(from)
        val activity = Robolectric.buildActivity(MoodContainerActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val root = frame { composeRoot(activity.window.decorView) }
        fun texts() = buildList { find(root) { n -> addAll(n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }); false } }
        frame { crashes.firstOrNull()?.let { throw it }; texts().takeIf { "地图" in it && it.any { t -> t.startsWith("12月16日") } } }
        crashes.firstOrNull()?.let { throw it }
    }
}
