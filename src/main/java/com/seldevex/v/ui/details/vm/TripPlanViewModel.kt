package com.seldevex.v.ui.details.vm

import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.SpanUtils
import app.travel.schedule.ScheduleMapper
import com.seldevex.android.base.data.City
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.v.R
import com.seldevex.v.base.AppBaseApplication
import com.seldevex.v.ui.details.FeedItemBean
import com.seldevex.v.ui.details.HeaderFeedItem
import com.seldevex.v.ui.details.SummaryFeedItem
import com.seldevex.v.ui.details.TitleFeedItem
import dates.millisToString
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.city.flow.DailyWeather
import app.trip.data.AppServices
import app.backup.ScheduleRepository
import com.seldevex.datasource.repos.TripTipsRepository as TipsRepository
import app.trip.data.TripRepository2
import com.seldevex.datasource.repos.WeatherRepository
import strings.orDefault
import com.blankj.utilcode.util.TimeUtils
import com.seldevex.app.todo.TodoAppDatabase
import app.textlayout.DateUtils2
import app.ui2.weatherIconMap
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TripPlanViewModel : ViewModel() {
    /**
     * Public because the companion's fetchDestinations reads it through a passed-in view model.
     */
    val tripRepository: TripRepository2 by lazy { TripRepository2() }
    private val lazyStore by lazy { ScheduleRepository() }

    /**
     * Read eagerly at construction from the shared provider, unlike the lazily built repositories
     * around it.
     */
    val weatherService: WeatherRepository = com.seldevex.datasource.repos.ReposProvider.weatherRepository.value
    private val tipsStore by lazy { TipsRepository() }
    private val todoDatabase by lazy { TodoAppDatabase.instance?.todoDao() }

    /**
     * Rows come out city by city in input order, each city's days in the order its cast list gives
     * them; an empty city list gives an empty result.
     */
    suspend fun loadWeatherForecasts(cities: List<City>): List<DailyWeather> {
        val result = mutableListOf<DailyWeather>()
        for (city in cities) {
            // Cities are awaited one after another, and an exception from any call discards the
            // rows gathered so far.
            val lm = weatherService.getWeatherByCity(city.code)
            // A null or empty forecast list, or null casts, skips the city.
            val forecast = lm.forecasts?.firstOrNull() ?: continue
            val casts = forecast.casts ?: continue
            for (weather in casts) {
                // Today's date, formatted with DAY_FORMAT, is compared as a string with the cast
                // date; a match gets a fixed label, otherwise the first five characters of the
                // date are dropped.
                val dayLabel = if (TimeUtils.getNowString(DateUtils2.DAY_FORMAT) == weather.date)
                    "今天" else weather.date.substring(5)
                val iconResId =
                    weatherIconMap[weather.dayweather]
                        ?: R.drawable.weather_raining
                result.add(
                    DailyWeather(
                        dayLabel, weather.week,
                        weather.dayweather, weather.nightweather,
                        weather.daytemp, weather.nighttemp,
                        iconResId, city.name
                    )
                )
            }
        }
        return result
    }

    suspend fun buildFeedItems(
        destinations: List<ScheduleDestEntity>,
        plan: TripPlanEntity?
    ): List<FeedItemBean> {
        // groupBy keeps keys in first-seen order, not sorted by day, and the group index is what
        // picks the date below.
        val grouped = destinations.map { ScheduleMapper.toDestination(it) }
            .groupBy { it.day }

        // Without a plan the list is empty, so every header goes without a date string.
        val dates = if (plan != null) DateUtils2.daysBetween(plan.startTime, plan.endTime) else ArrayList<Long>()
        val feedItems = mutableListOf<FeedItemBean>()

        grouped.entries.forEachIndexed { idx, entry ->
            val destList = entry.value
            val routeStr = destList.joinToString("➙") { it.name }
            // With three day groups and two plan dates, the third group's date string is empty.
            val dateStr = if (dates.isNotEmpty() && idx <= dates.size - 1)
                millisToString(dates[idx], DateUtils2.FORMAT)
            else ""
            // first() cannot throw because groupBy never creates an empty group.
            val dayCity = destList.first().city

            // Day label span
            val helper = SpanUtils()
            helper.append("DAY ${entry.key} ")
            // SpanUtils styles apply to the segment appended just before, so each setFontSize
            // follows its append.
            helper.setFontSize(22, true)
            helper.setTypeface(AppBaseApplication.typeface)
            helper.appendSpace(15)
            helper.append(dayCity.orDefault(""))
            helper.setFontSize(14, true)
            if (dateStr.isNotEmpty()) {
                helper.appendSpace(10)
                helper.append(dateStr)
                helper.setFontSize(14, true)
            }
            val daySpan = helper.create()

            // Todo contents of the day's destinations, one per line
            val helperB = SpanUtils()
            var hasLine = false
            for (d in destList) {
                val todos = todoDatabase?.getTodosByLinkId(d.id)
                if (todos != null) {
                    todos.forEachIndexed { i, todo ->
                        if (todo.content.isNotEmpty()) {
                            // A newline is added only between contents, so there is no leading
                            // break; blank contents are skipped and leave no empty line.
                            if (hasLine) helperB.appendLine()
                            helperB.append(todo.content)
                            hasLine = true
                        }
                    }
                }
            }
            val destSpan = helperB.create()

            feedItems.add(
                HeaderFeedItem(
                    daySpan, "包含${entry.value.size}个景点", dayCity, routeStr,
                    day = entry.key, remarks = destSpan
                )
            )
            // Destinations follow their own header, so the feed reads header, destinations, next
            // header.
            feedItems.addAll(destList)
        }

        // One summary item per day, placed at the top of the feed
        val headers = feedItems.filterIsInstance<HeaderFeedItem>()
        if (headers.isNotEmpty()) {
            headers.forEachIndexed { offset, header ->
                val h = SpanUtils()
                h.append("DAY ${header.day} ")
                h.setTypeface(AppBaseApplication.typeface)
                h.setFontSize(20, true)
                h.appendSpace(15)
                h.append(header.city.toString())
                h.setFontSize(13, true)
                h.setForegroundColor(Color.BLACK)
                // Inserting at the running offset keeps group order: with three headers, summaries
                // land at 0, 1 and 2 and push everything else down.
                feedItems.add(
                    offset,
                    SummaryFeedItem(h.create(), header.route, showIcon = true, day = header.day, remarks = header.remarks)
                )
            }
        }

        // A guide title is built only when no plan is given and there is at least one destination.
        if (plan == null && destinations.isNotEmpty()) {
            val trips = tripRepository.queryTripWithDestination(destinations.first().tipsId)

            // Total price of all destinations; missing prices count as zero
            val prices = destinations.map {
                val price = it.price
                // Null or empty prices count as zero; a non-numeric price string makes BigDecimal
                // throw.
                if (price != null && price.length != 0) BigDecimal(price) else BigDecimal.ZERO
            }
            var total = BigDecimal.ZERO
            for (price in prices) {
                total = total.add(price)
            }

            // Only the first trip returned is used; with none, the counts and name fall back to 0
            // and "-".
            val cityCount = if (trips.isNotEmpty()) trips.first().destinationCity.size else 0
            val tipsName = if (trips.isNotEmpty()) trips.first().tripTips.name else "-"
            // Typed Any so it can hold either the guide's day count or the "-" placeholder.
            val days: Any = if (trips.isNotEmpty()) trips.first().tripTips.days else "-"

            val title = SpanUtils()
            title.append(tipsName)
            title.setFontSize(25, true)
            title.appendLine()
            title.append("${days}天")
            title.setFontSize(14, true)
            title.appendSpace(20)
            title.append("${cityCount}城")
            title.setFontSize(14, true)
            title.appendSpace(20)
            title.append("${destinations.size}个地方")
            title.setFontSize(14, true)
            // Prices of 12.5 and 7.5 give 20.0, which is shown; a zero total adds no price text.
            if (total.compareTo(BigDecimal.ZERO) > 0) {
                title.append(" (¥$total)")
                title.setFontSize(14, true)
            }
            // Index 0 puts the title above every summary item.
            feedItems.add(0, TitleFeedItem(title.create()))
        }

        return feedItems
    }
    companion object {
        /**
         * The guide [tipsId]'s trip with its destination cities, in compiled suspend form (an explicit
         * continuation) for TripPlanViewModelContinuation; a null id reads guide 0.
         */
        @JvmStatic
        fun fetchDestinations(viewModel: TripPlanViewModel, tipsId: Long?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
            (suspend { viewModel.tripRepository.queryTripWithDestination(tipsId ?: 0L) })
                .startCoroutineUninterceptedOrReturn(continuation)
    }
}
