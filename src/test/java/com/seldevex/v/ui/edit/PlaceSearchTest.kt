package com.seldevex.v.ui.edit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.map.amap.PoiRepository
import com.amap.api.services.core.ServiceSettings
import com.seldevex.map.core.PoiInfoItem
import host.AppHost
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.ui.details.openPlanFeed
import com.seldevex.v.ui.details.startedScreen
import com.seldevex.v.ui.details.feedRow
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.cells.ScheduleDestinationCellView
import org.junit.Test
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.v.R
import com.seldevex.v.view.NearbyAddressListFragment
import com.seldevex.v.view.NearbyAddressListWithTabBottomSheetDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The place search asks the map search service (here its stand-in, over the server stand-in's places). */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {
    /** A search the service refuses (the empty keyword the hotel page opens with) answers an empty list instead of never answering. */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    @Test
    fun failedSearchAnswersEmpty() {
        val crashes = AppHost.startCatchingCrashes()
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceSettings.updatePrivacyShow(app, true, true) // the consent given on first launch (WelcomeActivity)
        ServiceSettings.updatePrivacyAgree(app, true)
        val search = GlobalScope.async { PoiRepository.get().searchPois("", "", "", app, 1) }
        val found = AppHost.await { crashes.firstOrNull()?.let { throw it }; if (search.isCompleted) search.getCompleted() else null }
        assertEquals(emptyList<Any>(), found)
    }

    /**
     * From a plan's feed, its edit entry (TripPlanEditCustomActivity) searches places of the trip's cities, a page
     * each; the place picked is added to the day picked in the trip's day sheet, and the second city's page opens beside the first.
     */
    @Test
    fun feedEditAddsSearchedPlaceToTrip() {
        val crashes = AppHost.startCatchingCrashes()
        AppHost.signIn("u-place-search", "t-place-search")
        val feed = openPlanFeed(7901L, 7902L)
        // The trip's second city.
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert into t_destination_city (city_name, city_code, last_update_time, tips_id, day) values ('北京市', '110000', 0, 7902, 2)")
        // The guide the plan was made from: its days are the day sheet's rows.
        kotlinx.coroutines.runBlocking { app.trip.data.TripTipsRepository().getInsertDao().insertTripTips(com.seldevex.datasource.local.entities.TripTipsEntity(tipsId = 7902L, name = "Shanghai guide", days = 2, uid = "u-place-search", createTime = 1L)) }
        feed.binding.btnEdit.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the entry opens the search 250 ms after the panel closes
        val search = startedScreen<SelectPoiContainerSearchFragment>(feed)
        val page = AppHost.await { search.childFragmentManager.fragments.filterIsInstance<PoiSearchFragment>().firstOrNull()?.takeIf { it.poiViewModel().results.value != null } }
        search.binding.searchInput.setText("饭店")
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        fun names() = page.poiAdapter.currentItems().map { (it as PoiInfoItem).name }
        assertEquals("和平饭店", AppHost.await { crashes.firstOrNull()?.let { throw it }; names().firstOrNull() })
        val rows = page.binding.recyclerView
        rows.scrollToPosition(0) // the results came in above the list's footer, which kept its place
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rows.height, View.MeasureSpec.EXACTLY))
        rows.layout(rows.left, rows.top, rows.right, rows.bottom)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.binding.tvSubmit.performClick()
        // The feed's entry names no day: the trip's day sheet asks for it; its first row is day 1.
        val sheet = AppHost.await { (page.childFragmentManager.findFragmentByTag("SelectDayBottomSheetDialog") as com.seldevex.v.view.SelectDayBottomSheetDialog?)?.takeIf { it.view != null } }
        val days = sheet.binding.recyclerView
        AppHost.await { crashes.firstOrNull()?.let { throw it }; days.requestLayout(); days.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        val added = AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            db.query("select day from t_schedule_destination where tips_id=7902 and address='和平饭店'").use { c -> if (c.moveToFirst()) c.getInt(0) else null }
        }
        assertEquals(1, added)
        search.binding.tabLayout.getTabAt(1)!!.select() // the second city's page opens beside the first
        AppHost.await { crashes.firstOrNull()?.let { throw it }; search.childFragmentManager.fragments.filterIsInstance<PoiSearchFragment>().size.takeIf { it == 2 } }
        // Each page lists its own search: the second the keyword in its city (北京市's place first), not the first page's results too.
        val second = search.childFragmentManager.fragments.filterIsInstance<PoiSearchFragment>().first { it !== page }
        AppHost.await { crashes.firstOrNull()?.let { throw it }; second.takeIf { it.view != null }?.poiAdapter?.currentItems()?.takeIf { it.isNotEmpty() } }
        repeat(3) { AppHost.await { true }; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(listOf("北京饭店", "和平饭店", "西安钟楼饭店"), second.poiAdapter.currentItems().map { (it as PoiInfoItem).name })
        assertEquals(listOf("和平饭店", "北京饭店", "西安钟楼饭店"), names())
        // A second keyword on the same page lists only its places, not after the first keyword's.
        search.binding.searchInput.setText("外滩")
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.await { crashes.firstOrNull()?.let { throw it }; second.poiAdapter.currentItems().map { (it as PoiInfoItem).name }.takeIf { "外滩" in it } }
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } // searches started before it (the page's opening one) come late
        assertEquals(listOf("外滩"), second.poiAdapter.currentItems().map { (it as PoiInfoItem).name })
    }

    /**
     * Nearby places: a place row of a plan's feed opens, from its position area, the places near that place (人民广场)
     * that have a photo: the restaurants within 1 km in the first tab and the shops in the second, nearest first, each with
     * its distance; those near 外滩 are too far.
     */
    @Test
    fun placePositionOpensNearbyPlaces() {
        val crashes = AppHost.startCatchingCrashes()
        val feed = openPlanFeed(7911L, 7912L)
        val place = AppHost.await { feed.mTripTipsAdapter.adapter.currentItems().firstOrNull { it is ScheduleDestination } }
        (feedRow(feed, place) as ScheduleDestinationCellView).binding.positionArea.performClick()
        val sheet = AppHost.await { crashes.firstOrNull()?.let { throw it }; feed.childFragmentManager.findFragmentByTag("NearbyAddressListBottomSheetDialog") as NearbyAddressListWithTabBottomSheetDialog? }
        fun rows(tab: Int) = AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            val list = (sheet.childFragmentManager.findFragmentByTag("f$tab") as NearbyAddressListFragment?)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            list?.requestLayout()
            list?.children?.mapNotNull { (list.getChildViewHolder(it) as? NearbyAddressListFragment.NearByAddressCellView)?.itemBinding }
                ?.map { it.distanceText.text.toString() to it.ratingText.text.toString() }?.toList()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("鲜得来排骨年糕" to "676m", "老正兴菜馆" to "715m"), rows(0))
        sheet.mBinding.tabLayout.getTabAt(1)!!.select()
        assertEquals(listOf("华联超市(福州路店)" to "580m", "梅龙镇广场" to "748m"), rows(1))
    }
}
