/*
 * Walks from the post editor's Compose screen into the location picker by replaying each started
 * intent into a built MoodContainerActivity. It then reads the picker's result list and its
 * earlier-search tags straight from the fragment and its binding.
 */
package com.seldevex.app.mood

import android.app.Activity
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.location3.warmupLocation
import app.mood.ui.MoodNavigator
import app.permission.util.PermissionHelper
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.seldevex.map.core.PoiInfoItem
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * "添加地点" in the post editor opens the place picker, which lists the earlier place searches and the places
 * near the position (the stand-in device's, 人民广场), nearest first; tapping an earlier search puts it in the search
 * box and lists the places it names.
 */
@RunWith(RobolectricTestRunner::class)
class PickPlaceTest {
    @Test
    fun pickerListsNearbyPlacesAndEarlierSearches() {
        val crashes = AppHost.startCatchingCrashes()
        // The earlier searches are seeded as a JSON array in the disk cache, and their order
        // decides which tag sits at child index 1.
        CacheDiskStaticUtils.put("search_location_key_list", "[\"外滩\",\"西湖\"]")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MoodNavigator.openPostEdit(from, null)
        val post = Robolectric.buildActivity(MoodContainerActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val root = frame { composeRoot(post.window.decorView) }
        // The node showing the label may carry no click action, so its nearest ancestor with
        // OnClick is invoked.
        frame { find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "添加地点" } } }
            .let { n -> generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val intent = frame { shadowOf(post).nextStartedActivity }
        assertEquals("MoodFragmentLocationSelect", intent.getStringExtra("pageName"))
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*PermissionHelper.LOCATION_PERMISSIONS)
        warmupLocation() // as the main screen does when it shows
        val picker = Robolectric.buildActivity(MoodContainerActivity::class.java, intent).setup().get()
        val select = picker.supportFragmentManager.findFragmentById(R.id.container) as MoodFragmentLocationSelect
        // Each result is cast to PoiInfoItem, so a result of any other type fails the test.
        fun places() = select.resultAdapter.currentItems().map { (it as PoiInfoItem).name }
        // takeIf keeps frame polling past the empty list shown before the nearby search answers.
        assertEquals(listOf("上海博物馆", "上海雅居乐万豪酒店"), frame { places().takeIf { it.isNotEmpty() } })
        val tags = select.binding.hotSearch
        // Waits until both seeded searches are bound, then takes the second tag, the one for 西湖.
        val tag = frame { tags.takeIf { it.adapter?.itemCount == 2 }?.getChildAt(1) }
        tag.performClick()
        assertEquals("西湖", frame { select.binding.editSearch.text?.toString()?.takeIf { it.isNotEmpty() } })
        // The check waits for 西湖风景名胜区 to appear, since at first the list still holds the nearby
        // places.
        assertEquals(listOf("西湖风景名胜区", "杭州西湖国宾馆"), frame { places().takeIf { "西湖风景名胜区" in it } })
        crashes.firstOrNull()?.let { throw it }
    }
}
