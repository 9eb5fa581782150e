package com.seldevex.v.ui.details

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import com.seldevex.android.base.popup.MenuListAdapter
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import android.widget.EditText
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.AppPreferences
import androidx.core.view.children
import guide.GuideOverlay
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.ui.edit.HotelPoiSearchFragment
import com.seldevex.v.ui.edit.SearchHotelSelectFragment
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.TripTipsEntity
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.seldevex.v.ui.cells.ScheduleDestinationCellView
import com.seldevex.v.ui.cells.SummaryFeedItemCellView
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import com.seldevex.v.ui.edit.pickTrainStop
import android.graphics.Rect
import android.view.View
import host.windowBounds
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.travel.schedule.ListHeader
import com.google.gson.JsonObject
import com.seldevex.v.MainActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The feed of a guide without a plan shows one day flag per day of its places. */
@RunWith(RobolectricTestRunner::class)
class TripTipsFeedTest {
    @Test
    fun showsDaysOfGuideWithoutPlan() {
        val crashes = AppHost.startCatchingCrashes()
        val activity = openGuideFeed(9001L, "Kyoto guide", "u-feed", "135.77,35.01", "京都")
        val days = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        AppHost.await { crashes.firstOrNull()?.let { throw it }; days.adapter?.itemCount?.takeIf { it > 0 } }
        crashes.firstOrNull()?.let { throw it }
        assertEquals(2, days.adapter!!.itemCount)
    }

    /** From the home itinerary, a row of the server's plan opens its feed with the plan's header. */
    @Test
    fun itineraryRowOpensPlanFeed() {
        val crashes = AppHost.startCatchingCrashes()
        AppHost.signIn("u-plan-feed", "t-plan-feed")
        val now = System.currentTimeMillis()
        AppHost.server.store.put("plans", 7101L, JsonObject().apply {
            addProperty("uid", "u-plan-feed"); addProperty("planId", 7101L); addProperty("name", "Nara trip")
            addProperty("createTime", now); addProperty("startTime", now + 86_400_000L)
            addProperty("endTime", now + 3 * 86_400_000L); addProperty("peoples", 2); addProperty("travelId", 0L)
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = AppHost.await { main.findViewById<RecyclerView>(2131362901)?.takeIf { it.adapter != null } }
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(list.parent as SwipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppHost.await { list.adapter!!.itemCount.takeIf { it > 0 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val feed = Robolectric.buildActivity(ContainerActivity::class.java, AppHost.await { shadowOf(main).nextStartedActivity }).setup().get()
        val fragment = AppHost.await { feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TripTipsFeedsFragment>().firstOrNull() }
        val header = AppHost.await { crashes.firstOrNull()?.let { throw it }; fragment.headerAdapter.adapter.currentItems().firstOrNull() as ListHeader? }
        assertEquals("Nara trip", header.tripPlan?.name)
        // A plan that neither the device nor the server holds shows no header, and nothing fails.
        val unknown = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
            .putExtra("startDestination", R.id.tripTipsFeedsFragment).putExtra("planId", 7199L).putExtra("travelId", 0L)
        val none = Robolectric.buildActivity(ContainerActivity::class.java, unknown).setup().get()
        val empty = AppHost.await { none.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TripTipsFeedsFragment>().firstOrNull() }
        repeat(3) { AppHost.await { true }; shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
        assertEquals(0, empty.headerAdapter.adapter.itemCount)
        // A plan in a city the weather service doesn't know opens too, without its forecast.
        val far = openPlanFeed(7191L, 7192L, "拉萨" to "540100")
        assertEquals("Shanghai stay", AppHost.await { crashes.firstOrNull()?.let { throw it }; (far.headerAdapter.adapter.currentItems().firstOrNull() as ListHeader?)?.tripPlan?.name })
        repeat(3) { AppHost.await { true }; shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
        crashes.firstOrNull()?.let { throw it }
    }

    /** The first open of a plan's feed shows the once-only guide right under its 游记 (travel note) button; a second open doesn't. */
    @Test
    fun firstPlanFeedGuidesToTravelNote() {
        val crashes = AppHost.startCatchingCrashes()
        AppPreferences.putBoolean("key_first_show_create_note_guide", true) // unspent; spent by whichever test opened a feed first
        fun guide(feed: TripTipsFeedsFragment): GuideOverlay? {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the toolbar's fade-in ends, then the guide is placed
            return (feed.requireActivity().window.decorView as ViewGroup).children.filterIsInstance<GuideOverlay>().firstOrNull()
        }
        val feed = openPlanFeed(7151L, 7152L)
        val note = feed.requireActivity().findViewById<View>(R.id.editIcon)!!
        val tip = guide(feed)!!.getChildAt(0) as ViewGroup
        val (at, under) = note.windowBounds() to tip.windowBounds()
        assertTrue(note.isShown && tip.isShown && under.top == at.bottom && under.left < at.right && under.right > at.left)
        assertEquals("点击这里写游记", (tip.getChildAt(0) as TextView).text.toString())
        assertEquals(null, guide(openPlanFeed(7153L, 7154L)))
        crashes.firstOrNull()?.let { throw it }
    }

    /** In a plan's feed, the hotel entry's sheet searches the typed keyword in the guide's city, the next page at the list's end; the row confirmed is saved to the plan. */
    @Test
    fun hotelSheetSavesStayToPlan() {
        val crashes = AppHost.startCatchingCrashes()
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        val feed = openPlanFeed(7301L, 7302L)
        feed.binding.btnHotel.performClick()
        val sheet = AppHost.await { feed.childFragmentManager.findFragmentByTag("SearchHotelSelectFragment") as SearchHotelSelectFragment? }
        val page = AppHost.await { sheet.childFragmentManager.fragments.filterIsInstance<HotelPoiSearchFragment>().firstOrNull()?.takeIf { it.view != null } }
        fun names() = page.poiAdapter.currentItems().map { (it as PoiInfoItem).name }
        AppHost.await { names().takeIf { it.isNotEmpty() } } // the page's first list (its preset keyword's) has come, so it can't cover the typed search's
        sheet.mBinding.searchEdit.setText("饭店")
        assertEquals(listOf("和平饭店", "北京饭店", "西安钟楼饭店"), AppHost.await { crashes.firstOrNull()?.let { throw it }; names().takeIf { it.isNotEmpty() && "上海雅居乐万豪酒店" !in it } })
        // Scrolled to its end, the list asks for the next page (here one that a visit before left in the app's cache) and lists it after the first.
        util.AppContext.putCache(86400, "饭店,上海,2,", com.blankj.utilcode.util.GsonUtils.toJson(listOf(PoiInfoItem("南京西路170号", "黄浦区", "上海市", "021", "B0-7301", "国际饭店", "上海市", "", null, null))))
        val rows = page.binding.recyclerView
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 200)
        rows.scrollBy(0, 2000)
        assertEquals(listOf("和平饭店", "北京饭店", "西安钟楼饭店", "国际饭店"), AppHost.await { crashes.firstOrNull()?.let { throw it }; names().takeIf { it.size > 3 } })
        rows.scrollToPosition(0)
        AppHost.await { rows.requestLayout(); rows.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val confirm = AppHost.await { crashes.firstOrNull()?.let { throw it }; ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirmButton) }
        confirm.rootView.findViewById<EditText>(R.id.nameInput)!!.setText("880")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        confirm.performClick()
        val saved = AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            db.query("select address, price from t_schedule_hotel where plan_id=7301").use { c -> if (c.moveToFirst()) listOf(c.getString(0), c.getString(1)) else null }
        }
        assertEquals(listOf("上海市/和平饭店", "880"), saved)
        crashes.firstOrNull()?.let { throw it }
    }

    /** A place of the plan's feed opens its editor (TripPlanEditRouteActivity) on that place; the name saved is the place's. */
    @Test
    fun placeTapOpensItsEditor() {
        val crashes = AppHost.startCatchingCrashes()
        val feed = openPlanFeed(7601L, 7602L)
        val place = AppHost.await { feed.mTripTipsAdapter.adapter.currentItems().firstOrNull { it is ScheduleDestination } }
        val row = (feedRow(feed, place) as ScheduleDestinationCellView).binding
        // On a 1080x1920 screen, scrolled into view, 附近 shows apart from the place's name and the day strip's "DAY 0" below
        // the list; 删除 stays right of the row until the row slides open.
        feed.requireView().run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        feed.binding.tipsList.scrollBy(0, 900)
        val near = row.positionArea.windowBounds()
        val day = feed.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.tvNumber)!!
        assertTrue(near.height() > 0 && feed.binding.tipsList.windowBounds().contains(near) && !Rect.intersects(near, row.textView2.windowBounds()) && !Rect.intersects(near, day.windowBounds()))
        assertTrue(row.delete.left - row.slideLayout.scrollX >= row.slideLayout.width)
        row.slideLayout.setOpened(true, false)
        assertEquals(row.slideLayout.width, row.delete.right - row.slideLayout.scrollX)
        row.slideLayout.setOpened(false, false)
        row.cardView.performClick()
        val editor = startedScreen<EditTipsDestRecordFragment>(feed)
        val name = editor.binding.editLayout.etName
        assertEquals("Place 7702", AppHost.await { crashes.firstOrNull()?.let { throw it }; name.text.toString().ifEmpty { null } })
        name.setText("Bund walk")
        editor.binding.form.btnSubmit.performClick()
        AppHost.await { crashes.firstOrNull()?.let { throw it }; editor.requireActivity().isFinishing.takeIf { it } }
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        assertEquals("Bund walk", db.query("select address from t_schedule_destination where content_id=7702").use { c -> c.moveToFirst(); c.getString(0) })
    }

    /** A place's 删除, slid open and confirmed (确认删除?), removes the place from the device, the server and the feed. */
    @Test
    fun placeDeleteRemovesIt() {
        val crashes = AppHost.startCatchingCrashes()
        AppHost.signIn("u-place-delete", "t-place-delete")
        AppHost.server.store.put("plans", 7661L, JsonObject().apply { addProperty("uid", "u-place-delete"); addProperty("planId", 7661L); addProperty("name", "Shanghai stay"); addProperty("travelId", 7662L) })
        AppHost.server.store.put("contents", 7762L, JsonObject().apply {
            addProperty("contentId", 7762L); addProperty("tipsId", 7662L); addProperty("day", 0); addProperty("address", "Place 7762"); addProperty("longLat", "121.47,31.23")
            for (k in listOf("startDate", "startTime", "endTime", "poiId", "cityCode", "city")) addProperty(k, "")
        })
        val feed = openPlanFeed(7661L, 7662L)
        fun shown() = feed.mTripTipsAdapter.adapter.currentItems().any { it is ScheduleDestination && it.id == 7762L }
        AppHost.await { crashes.firstOrNull()?.let { throw it }; shown().takeIf { it } }
        val row = (feedRow(feed, feed.mTripTipsAdapter.adapter.currentItems().first { it is ScheduleDestination && it.id == 7762L }) as ScheduleDestinationCellView).binding
        row.slideLayout.setOpened(true, false)
        row.delete.performClick()
        val dialog = AppHost.await { ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog? }
        assertEquals("确认删除?", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.await { crashes.firstOrNull()?.let { throw it }; (!shown()).takeIf { it } }
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        assertEquals(0, db.query("select count(*) from t_schedule_destination where content_id=7762").use { c -> c.moveToFirst(); c.getInt(0) })
        assertEquals(null, AppHost.server.store.get("contents", 7762L))
    }

    /** 导航 in a place's row and the address in a hotel's row open the map menu; 高德地图 starts Amap's route to the row's place, or says no such app is installed. */
    @Test
    fun mapAreaStartsAmapRoute() {
        val crashes = AppHost.startCatchingCrashes()
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL("insert into t_schedule_hotel (plan_id, address, location_address, start_date, phone, price, remark, type, long_lat) values (7671, '和平饭店', '南京东路', '2026-01-01', '', '880', '', 0, '121.49,31.24')")
        val feed = openPlanFeed(7671L, 7672L)
        val items = AppHost.await { crashes.firstOrNull()?.let { throw it }; feed.mTripTipsAdapter.adapter.currentItems().takeIf { it.any { item -> item is ScheduleHotel } } }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).checkActivities(true) // a start that no app answers fails, as on a device
        fun pickAmap(item: Any?): Intent? {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // past the rows' double-tap guard
            feedRow(feed, item).itemView.findViewById<View>(R.id.mapArea)!!.performClick()
            val menu = AppHost.await { (feed.requireActivity().window.decorView as ViewGroup).descendants.filterIsInstance<RecyclerView>().lastOrNull { it.adapter is MenuListAdapter } }
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            menu.layout(0, 0, 1080, 600)
            menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            return shadowOf(app).nextStartedActivity
        }
        val place = items.first { it is ScheduleDestination }
        assertEquals(null, pickAmap(place))
        assertEquals("未安装该地图应用", AppHost.await { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() })
        val amap = ComponentName("com.autonavi.minimap", "com.autonavi.minimap.MapActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(amap)
        shadowOf(app.packageManager).addIntentFilterForActivity(amap, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("amapuri") })
        assertEquals("amapuri://route/plan/?dlat=31.23&dlon=121.47&dname=Place 7772&dev=0&t=0", pickAmap(place)?.dataString)
        assertEquals("amapuri://route/plan/?dlat=31.24&dlon=121.49&dname=和平饭店&dev=0&t=0", pickAmap(items.first { it is ScheduleHotel })?.dataString)
        crashes.firstOrNull()?.let { throw it }
    }

    /**
     * The plan's feed shows its flight (from the server) and train. The flight, edited from its row with
     * two airports picked, keeps its date and takes their names, cities and positions, also after a fresh fetch of the
     * plan, and the form closes. The train form, from the train's row, saves the train found by its number from its
     * first stop to the stop picked, and closes with no loading popup left.
     */
    @Test
    fun flightTapEditsItInItsPlan() {
        val crashes = AppHost.startCatchingCrashes()
        AppHost.signIn("u-flight-edit", "t-flight-edit")
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        AppHost.server.store.put("plans", 7801L, JsonObject().apply {
            addProperty("uid", "u-flight-edit"); addProperty("planId", 7801L); addProperty("name", "Shanghai stay"); addProperty("travelId", 7802L)
        })
        AppHost.server.store.put("flights", 7803L, JsonObject().apply {
            for ((key, value) in listOf("startDate" to "2026-03-01", "startName" to "北京首都国际机场", "endName" to "上海浦东国际机场", "startCityName" to "北京",
                "endCityName" to "上海", "startTime" to "08:30", "endTime" to "", "flightNumber" to "CA1501", "startLongLat" to "116.6,40.08", "endLongLat" to "121.8,31.15")) addProperty(key, value)
            addProperty("id", 7803L); addProperty("planId", 7801L)
        })
        db.execSQL("insert into t_schedule_train (plan_id, start_name, end_name, start_date, start_time, end_time, train_number, start_long_lat, end_long_lat) values (7801, '北京南', '上海虹桥', '2026-01-02', '09:00', '13:30', 'G1', '116.38,39.87', '121.32,31.19')")
        val feed = openPlanFeed(7801L, 7802L)
        val items = AppHost.await { crashes.firstOrNull()?.let { throw it }; feed.mTripTipsAdapter.adapter.currentItems().takeIf { it.any { item -> item is ScheduleFlight } } }
        feedRow(feed, items.first { it is ScheduleFlight }).itemView.performClick()
        val editor = startedScreen<com.seldevex.v.ui.edit.EditTravelFlightRecordFragment>(feed)
        AppHost.await { crashes.firstOrNull()?.let { throw it }; editor.binding.flightInput.flightNumberView.text.toString().ifEmpty { null } }
        com.seldevex.v.ui.edit.pickAirport(editor, editor.binding.flightInput.departureAirportView, "上海", crashes)
        com.seldevex.v.ui.edit.pickAirport(editor, editor.binding.flightInput.arrivalAirportView, "北京", crashes)
        editor.binding.saveButton.performClick()
        AppHost.await { crashes.firstOrNull()?.let { throw it }; editor.requireActivity().isFinishing.takeIf { it } }
        fun saved() = db.query("select start_date, start_name, end_name, start_city_name, end_city_name, start_long_lat, end_long_lat from t_schedule_flight where plan_id=7801").use { c ->
            generateSequence { if (c.moveToNext()) (0..6).map { c.getString(it) } else null }.toList()
        }
        val edited = listOf(listOf("2026-03-01", "上海浦东国际机场", "北京首都国际机场", "上海市", "北京市", "121.808603,31.142363", "116.603039,40.080525"))
        assertEquals(edited, saved())
        // A fresh fetch of the plan, as the feed makes, brings the server's flight: the edited one.
        runBlocking { com.seldevex.datasource.repos.TripPlanRepository().findTripPlan(7801L, false).collect { } }
        assertEquals(edited, saved())
        // The train row opens the train form of the plan; G7 is saved from its first stop to the stop picked.
        feedRow(feed, items.first { it is ScheduleTrain }).itemView.performClick()
        val trainForm = startedScreen<com.seldevex.v.ui.edit.CreateTripTrainFragment>(feed).requireActivity()
        pickTrainStop(trainForm, "G7", 2, crashes)
        AppHost.await { crashes.firstOrNull()?.let { throw it }; trainForm.isFinishing.takeIf { it } }
        val train = db.query("select start_name, end_name, start_time, end_time from t_schedule_train where plan_id=7801 and train_number='G7'").use { c -> c.moveToFirst(); (0..3).map { c.getString(it) } }
        assertEquals(listOf("北京南", "南京南", "10:00", "13:24"), train)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(!com.seldevex.v.ui.edit.loadingShown())
        crashes.firstOrNull()?.let { throw it }
    }

    /** The plan feed's header counts the plan's two places, not the days' summary and header rows listed with them; a summary row shows both its texts. */
    @Test
    fun headerCountsPlaces() {
        val crashes = AppHost.startCatchingCrashes()
        val feed = openPlanFeed(7941L, 7942L)
        val list = feed.binding.tipsList
        val count = AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            list.requestLayout()
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.TextView>(R.id.tvScenicCount)?.text?.toString()?.takeIf { it.contains("个") }
        }
        assertEquals("景点\n2 个", count)
        // A day's summary row shows its "DAY n 城市" line and its place's name apart, on a 1080 px wide screen.
        val summary = (feedRow(feed, AppHost.await { feed.mTripTipsAdapter.adapter.currentItems().firstOrNull { it is SummaryFeedItem } }) as SummaryFeedItemCellView).binding
        assertEquals("Place 8042", summary.contentText.text.toString())
        assertTrue(summary.daysText.height > 0 && summary.contentText.height > 0 && !Rect.intersects(summary.daysText.windowBounds(), summary.contentText.windowBounds()))
    }

    /** In a one-day plan's feed, tapping the day's summary row scrolls the list to that day's header row, not to the weather row above the feed. */
    @Test
    fun summaryTapScrollsToItsDay() {
        val crashes = AppHost.startCatchingCrashes()
        val feed = openPlanFeed(7971L, 7972L, days = 1)
        val items = AppHost.await { crashes.firstOrNull()?.let { throw it }; feed.mTripTipsAdapter.adapter.currentItems().takeIf { it.isNotEmpty() } }
        feedRow(feed, items.first { it is SummaryFeedItem }).itemView.performClick()
        feed.requireView().run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 360) }
        val list = feed.binding.tipsList
        assertTrue(list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - items.size + items.indexOfFirst { it is HeaderFeedItem }) != null)
        crashes.firstOrNull()?.let { throw it }
    }

    /** Signed in, the feed's 旅行心情 lists the mood entries of the plan's days (not another day's); a plan with none shows the empty view. */
    @Test
    fun moodButtonListsPlanDays() {
        val crashes = AppHost.startCatchingCrashes()
        AppHost.signIn("u-trip-mood", "t-trip-mood")
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        val now = System.currentTimeMillis()
        val entries = listOf("Mood day 1" to now, "Mood day 2" to now + 86_400_000L, "Mood day 4" to now + 3 * 86_400_000L)
        runBlocking { app.trip.data.AppServices.imageRepository().processImages(entries.map { (name, date) -> app.entity.ImageEntity(name = name, date = date, addTime = date / 1000, content = "旅行心情", noteId = 0) }) }
        try {
            fun moodPage(feed: TripTipsFeedsFragment): TripMoodFragment {
                feed.binding.btnMood.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                return startedScreen<TripMoodFragment>(feed)
            }
            val page = moodPage(openPlanFeed(7261L, 7262L))
            val listed = AppHost.await {
                crashes.firstOrNull()?.let { throw it }
                (page.binding.recyclerView.adapter as com.seldevex.libs.adapter.SimpleCellDelegateAdapter).dataList.map { (it as app.mood.flow.StayTimeInfo).start.toString() }.ifEmpty { null }
            }
            assertTrue(listed.toString(), listed.contains("Mood day 1附近") && listed.contains("Mood day 2附近") && !listed.contains("Mood day 4附近"))
            // A plan whose days hold no entry shows the empty view.
            val emptyFeed = openPlanFeed(7263L, 7264L)
            db.execSQL("update t_trip_plan set start_time = ?, end_time = ? where plan_id = 7263", arrayOf<Any>(now - 400 * 86_400_000L, now - 399 * 86_400_000L))
            val empty = moodPage(emptyFeed)
            assertEquals("暂无内容", AppHost.await { crashes.firstOrNull()?.let { throw it }; empty.view?.findViewById<android.widget.TextView>(R.id.textView)?.text?.toString() })
            crashes.firstOrNull()?.let { throw it }
        } finally {
            db.execSQL("delete from t_image where t_content = ?", arrayOf<Any>("旅行心情"))
            for (table in listOf("t_trip_plan where plan_id in (7261, 7263)", "t_destination_city where tips_id in (7262, 7264)", "t_schedule_destination where tips_id in (7262, 7264)")) db.execSQL("delete from $table")
        }
    }
}

/** A plan [planId] of the guide [tipsId], in [city] (name to code; 上海 unless given), with a place on each of its [days] days (ids tipsId + 100, + 101), opened in its feed as the app opens it. */
internal fun openPlanFeed(planId: Long, tipsId: Long, city: Pair<String, String> = "上海" to "310000", days: Int = 2): TripTipsFeedsFragment {
    val db = AppDatabase.instance!!.openHelper.writableDatabase
    val now = System.currentTimeMillis()
    db.execSQL("insert or replace into t_trip_plan (uid, plan_id, name, create_time, start_time, end_time, peoples, tips_id) values (?, ?, ?, ?, ?, ?, ?, ?)",
        arrayOf<Any>(UserSession.getUid(), planId, "Shanghai stay", now, now, now + 86_400_000L, 1, tipsId))
    db.execSQL("insert into t_destination_city (city_name, city_code, last_update_time, tips_id, day) values (?, ?, 0, ?, 1)", arrayOf<Any>(city.first, city.second, tipsId))
    insertGuidePlaces(tipsId, (0 until days).map { tipsId + 100 + it to it }, "121.47,31.23", "上海")
    val intent = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
        .putExtra("startDestination", R.id.tripTipsFeedsFragment).putExtra("planId", planId).putExtra("travelId", tipsId)
    val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    val feed = AppHost.await { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TripTipsFeedsFragment>().firstOrNull()?.takeIf { it.view != null } }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return feed
}

/** The feed's row of [item], laid out (its cell bound). */
internal fun feedRow(feed: TripTipsFeedsFragment, item: Any?): RecyclerView.ViewHolder {
    val list = feed.binding.tipsList
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 8000)
    val items = feed.mTripTipsAdapter.adapter.currentItems()
    return list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - items.size + items.indexOf(item))!!
}

/** The screen [T] of the container that the feed started last, as the app starts it. */
internal inline fun <reified T : androidx.fragment.app.Fragment> startedScreen(feed: TripTipsFeedsFragment): T {
    val intent = AppHost.await { shadowOf(feed.requireActivity()).nextStartedActivity }
    val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    return AppHost.await { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }
}

/** Saves the places of the guide [tipsId] as the app's t_schedule_destination rows, one per (content id, day from 0). */
internal fun insertGuidePlaces(tipsId: Long, places: List<Pair<Long, Int>>, longLat: String, city: String, cityCode: String = "") {
    val db = AppDatabase.instance!!.openHelper.writableDatabase
    for ((id, day) in places) db.execSQL(
        "insert or replace into t_schedule_destination (content_id, tips_id, day, address, start_date, start_time, end_time, long_lat, city, t_create_time, t_todo_count, t_poi_id, t_city_code, t_sort) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        arrayOf<Any>(id, tipsId, day, "Place $id", "", "", "", longLat, city, 0L, 0, "", cityCode, 0))
}

/** A two-day guide [tipsId] with a place on each day (ids tipsId + 100, + 101), opened in its feed as the app opens it. */
internal fun openGuideFeed(tipsId: Long, name: String, uid: String, longLat: String, city: String): ContainerActivity {
    runBlocking { app.trip.data.TripTipsRepository().getInsertDao().insertTripTips(TripTipsEntity(tipsId = tipsId, name = name, days = 2, uid = uid, createTime = 1L)) }
    insertGuidePlaces(tipsId, listOf(tipsId + 100 to 0, tipsId + 101 to 1), longLat, city)
    val intent = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
        .putExtra("startDestination", R.id.tripTipsFeedsFragment).putExtra("travelId", tipsId).putExtra("name", name)
    return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
}
