package com.seldevex.app.mood

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.mood.ui.MoodNavigator
import com.blankj.utilcode.util.CacheDiskStaticUtils
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 41: "添加地点" in the post editor opens the place picker, which lists the earlier place searches; tapping one
 * puts it in the search box. (Without location permission: the nearby search itself goes to AMap's hosts.)
 */
@RunWith(RobolectricTestRunner::class)
class PickPlaceTest {
    @Test
    fun pickerShowsEarlierSearches() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        CacheDiskStaticUtils.put("search_location_key_list", "[\"外滩\",\"西湖\"]")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MoodNavigator.openPostEdit(from, null)
        val post = Robolectric.buildActivity(MoodContainerActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val root = frame { composeRoot(post.window.decorView) }
        frame { find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "添加地点" } } }
            .let { n -> generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val intent = frame { shadowOf(post).nextStartedActivity }
        assertEquals("MoodFragmentLocationSelect", intent.getStringExtra("pageName"))
        val picker = Robolectric.buildActivity(MoodContainerActivity::class.java, intent).setup().get()
        val select = picker.supportFragmentManager.findFragmentById(R.id.container) as MoodFragmentLocationSelect
        val tags = select.binding.hotSearch
        val tag = frame { tags.takeIf { it.adapter?.itemCount == 2 }?.getChildAt(1) }
        tag.performClick()
        assertEquals("西湖", frame { select.binding.editSearch.text?.toString()?.takeIf { it.isNotEmpty() } })
        crashes.firstOrNull()?.let { throw it }
    }
}
