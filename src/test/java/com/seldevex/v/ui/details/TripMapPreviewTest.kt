/*
 * Seeds one guide's places straight into the local database, then opens the map preview activity
 * on that guide's id the way an intent would. It waits for the day-tag list and the map markers to
 * load before checking their counts.
 */
package com.seldevex.v.ui.details

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The trip map preview shows one day tag per day of the guide that has places, and a marker per place of the day shown. */
@RunWith(RobolectricTestRunner::class)
class TripMapPreviewTest {
    @Test
    fun showsDaysOfGuide() {
        val crashes = AppHost.startCatchingCrashes()
        // Place 51 is on day 0 and places 52 and 53 are on day 1, so two distinct days give the
        // two expected tags.
        insertGuidePlaces(61L, listOf(51L to 0, 52L to 1, 53L to 1), "116.39,39.9", "北京市", "110000")
        val intent = Intent(ApplicationProvider.getApplicationContext(), TripAllMapPreviewActivity::class.java)
            .putExtra("travelId", 61L)
        val activity = Robolectric.buildActivity(TripAllMapPreviewActivity::class.java, intent).setup().get()
        val days = activity.binding.summaryRv
        // The wait ends at the first non-zero count and rethrows any caught crash. A wrong count
        // then fails the assertion below instead of timing out.
        AppHost.await { crashes.firstOrNull()?.let { throw it }; days.adapter?.itemCount?.takeIf { it > 0 } }
        crashes.firstOrNull()?.let { throw it }
        assertEquals(2, days.adapter!!.itemCount)
        val map = activity.binding.mapView.mAMapView.mAMapView.map
        // The expected 2 is day 1's place count (52 and 53), not all three places.
        assertEquals(2, AppHost.await { crashes.firstOrNull()?.let { throw it }; map.mapScreenMarkers.size.takeIf { it > 0 } })
    }
}
