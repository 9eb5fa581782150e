/*
 * Receives one ApiResult of ItineraryBean, unwraps it and turns every plan into timeline items.
 * For each plan, it keeps train, flight and hotel bookings that start on or after the date of
 * baseTime. It also adds one item per remaining trip day, holding that day's stops and map points.
 * The per-plan lists come back from ConcurrentUtils.mapAndAwait and are flattened. They are then
 * merged with items parsed from the bean's scheduleList, sorted with ScheduleComparator(0) and
 * emitted to upstream as a single list.
 */
package app.bookmark.model

import app.textlayout.formatMillis
import com.seldevex.datasource.remote.bean.LongLat
import app.travel.schedule.ScheduleMapper
import com.blankj.utilcode.util.GsonUtils

import app.concurrent.ConcurrentUtils
import app.textlayout.DateUtils2
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.util2.AppUtils
import com.seldevex.datasource.local.entities.PlanWithTips
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import com.seldevex.datasource.local.entities.ScheduleTrainEntity
import com.seldevex.datasource.remote.ItineraryBean
import com.seldevex.datasource.vo.Schedule
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.ui.main.vm.Itinerary
import com.seldevex.v.ui.main.vm.ProgrammeViewModelV2
import kotlinx.coroutines.flow.FlowCollector

class ScheduleFlowMapper(
    private val upstream: FlowCollector<Any?>,
    private val viewModel: ProgrammeViewModelV2,
    private val baseTime: Long
) : FlowCollector<ApiResult<ItineraryBean>> {

    override suspend fun emit(value: ApiResult<ItineraryBean>) {
        // The unwrapped data must be an ItineraryBean; the as-cast throws otherwise.
        val bean = ApiHelper.unwrap(value).data as ItineraryBean

        // The lambda runs once per plan, and its per-plan lists are flattened below.
        val itineraryDeferred = ConcurrentUtils.mapAndAwait(
            bean.plans
        ) { planWithTips: PlanWithTips ->
            val items = mutableListOf<ItineraryItem>()
            val daysOfTrip = DateUtils2.daysBetween(
                planWithTips.tripPlan.startTime,
                planWithTips.tripPlan.endTime
            )

            // Sorting before grouping means each day's bucket keeps ScheduleComparator(1) order.
            val points = planWithTips.tips.sortedWith(
                ScheduleComparator(1)
            )
            // The LinkedHashMap keeps days in first-seen order. Stops with a null day land under a
            // null key, which the 1-based Int lookup below never reads.
            val groupedByDay = LinkedHashMap<Int?, MutableList<ScheduleDestEntity>>()
            for (dest in points) {
                val key: Int? = dest.day
                var bucket = groupedByDay[key]
                if (bucket == null) {
                    bucket = ArrayList()
                    groupedByDay[key] = bucket
                }
                bucket.add(dest)
            }

            // Keep the days from baseTime on, including the day baseTime falls on
            val pastDays = mutableListOf<Long>()
            for (dayTime in daysOfTrip) {
                // The same-day test keeps the day baseTime falls on even when dayTime is earlier,
                // for example midnight of that day against a baseTime of 10:00.
                if (dayTime >= baseTime || DateUtils2.isSameDay(dayTime, baseTime)) {
                    pastDays.add(dayTime)
                }
            }

            // Bookings count only if their start date is not before the base date
            val trains = planWithTips.trains
            if (trains != null) {
                val upcomingTrains = mutableListOf<ScheduleTrainEntity>()
                for (train in trains) {
                    val startDate = train.startDate
                    // Both dates are strings in DateUtils2.FORMAT, so a booking starting on the
                    // base date itself passes the test.
                    val baseDate = formatMillis(baseTime, DateUtils2.FORMAT)
                    if (startDate.compareTo(baseDate) >= 0) {
                        upcomingTrains.add(train)
                    }
                }
                // Each kept train becomes an item timed by its parsed start millis.
                items += upcomingTrains.map { train ->
                    ItineraryItem(AppUtils.parseMillis(train.startDate), ScheduleMapper.toTrain(train))
                }
            }
            val flights = planWithTips.flights
            if (flights != null) {
                val upcomingFlights = mutableListOf<ScheduleFlightEntity>()
                for (flight in flights) {
                    val startDate = flight.startDate
                    val baseDate = formatMillis(baseTime, DateUtils2.FORMAT)
                    if (startDate.compareTo(baseDate) >= 0) {
                        upcomingFlights.add(flight)
                    }
                }
                // Flights follow the same date rule as trains.
                items += upcomingFlights.map { flight ->
                    ItineraryItem(AppUtils.parseMillis(flight.startDate), ScheduleMapper.toFlight(flight))
                }
            }
            val hotels = planWithTips.hotels
            if (hotels != null) {
                val upcomingHotels = mutableListOf<ScheduleHotelEntity>()
                for (hotel in hotels) {
                    val startDate = hotel.startDate
                    val baseDate = formatMillis(baseTime, DateUtils2.FORMAT)
                    if (startDate.compareTo(baseDate) >= 0) {
                        upcomingHotels.add(hotel)
                    }
                }
                // Hotels follow the same date rule as trains.
                items += upcomingHotels.map { hotel ->
                    ItineraryItem(AppUtils.parseMillis(hotel.startDate), ScheduleMapper.toHotel(hotel))
                }
            }

            // The day number is the day's 1-based position in the whole trip. For a 5-day trip
            // with baseTime on day 3, the kept days get numbers 3, 4 and 5, each with a total of
            // 5.
            val dayItems = pastDays.map { dayTime ->
                val dayNumber = daysOfTrip.indexOf(dayTime) + 1
                // A day with no stops still yields an item, with an empty stop list and no points.
                val stops = groupedByDay[dayNumber] ?: emptyList()
                val locations = stops.map { stop ->
                    val longLat = LongLat.parse(stop.longLat)
                    // LocationPoint takes latitude before longitude, the reverse of the parsed
                    // LongLat's name.
                    LocationPoint(longLat.latitude, longLat.longitude)
                }
                val itinerary = Itinerary(
                    dayNumber,
                    daysOfTrip.size,
                    dayTime,
                    stops.sortedWith(
                        ScheduleComparator(2)
                    ),
                    planWithTips.tripPlan
                )
                ItineraryItem(
                    time = itinerary.time,
                    data = itinerary,
                    points = locations.toMutableList()
                )
            }
            items += dayItems

            items
        }

        val rawItems = itineraryDeferred.flatten()

        // Each schedule row's JSON content is parsed, and then its ids come from the row itself.
        // Any nonzero autoLocation or maker value becomes true.
        val extraItems = bean.scheduleList.map { schedule ->
            val time = schedule.startTime
            val parsed = GsonUtils.fromJson<Schedule>(
                schedule.contentJson,
                Schedule::class.java
            )
            parsed.id = schedule.id.toString()
            parsed.scheduleId = schedule.scheduleId.toString()
            parsed.eventID = schedule.eventID
            parsed.isAutoLocation = schedule.autoLocation != 0
            parsed.maker = schedule.maker != 0
            ItineraryItem(time, parsed)
        }

        val merged = rawItems.toMutableList()
        merged.addAll(extraItems)

        // A single sort with ScheduleComparator(0) interleaves bookings, days and schedules from
        // every plan.
        val sorted = merged.sortedWith(
            ScheduleComparator(0)
        )
        upstream.emit(sorted)
    }
}
