/*
 * Reads and stores a user's itinerary in the local database through DAOs taken from
 * AppDatabase.instance when the repository is built. fetchItinerary builds an ItineraryBean from
 * stored plans and schedules, while saveItinerary writes a response's schedules, plans, tips,
 * flights, trains and hotels.
 */
package app.trip.data

import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.remote.ItineraryBean

class ItineraryRepository {
    val hotel = AppDatabase.instance?.getHotelDao()
    private val destinationDao = AppDatabase.instance?.getDestinationDao()
    /**
     * The non-null assertions make construction throw a NullPointerException when
     * AppDatabase.instance is null.
     */
    val tripPlanDao = AppDatabase.instance?.getTripPlanDao()!!
    val flightDao = AppDatabase.instance?.getFlightDao()!!
    val trainDao = AppDatabase.instance?.getTrainDao()!!
    val hotelDao = AppDatabase.instance?.getHotelDao()!!
    val tipDao = AppDatabase.instance?.getDestinationDao()!!
    val scheduleDao = AppDatabase.instance!!.getScheduleDao()

    suspend fun fetchItinerary(startDate: Long, uid: String): ItineraryBean {

        val plans = tripPlanDao.getTripPlanWithTipsByUid(uid, startDate)

        val schedules = scheduleDao.getSchedulesByUid(uid, startDate)

        // Only plans and schedules are read here; the three middle lists are passed empty.
        return ItineraryBean(
            plans,
            listOf(),
            listOf(),
            listOf(),
            schedules
        )

    }

    suspend fun saveItinerary(response: ItineraryBean, uid: String): Boolean {
        //行程细节

        val scheduleIds = response.scheduleList.map { it.scheduleId }
        // Looks up stored rows sharing any of the response's scheduleIds; when none exist, the
        // response rows are inserted unchanged.
        val dbSchedules = scheduleDao.getSchedulesByScheduleId(uid, scheduleIds)


        //提前获取插入的数据，如果存在
        if (dbSchedules.isEmpty()) {
            scheduleDao.insertSchedules(response.scheduleList).isNotEmpty()
        } else {
            // Each response row takes the stored id of the row with the same scheduleId,
            // when one exists.
            val toList =
                response.scheduleList.map { second ->
                    val first = dbSchedules.firstOrNull { it.scheduleId == second.scheduleId }
                    // Example: a stored row with scheduleId A has id 12, so response row A gets id
                    // 12, while a row B with no stored match keeps its own id.
                    if (first != null) {
                        //获取id
                        second.id = first.id
                    }
                    second
                }
            scheduleDao.insertSchedules(toList).isNotEmpty()
        }


        //附加数据
        response.plans.map { it.tripPlan }
            .apply { tripPlanDao.insertTripPlanWithTip(this).isNotEmpty() }

        response.plans
            .map { it.tips }
            .flatten()
            .apply { tipDao.insertTips(this).isNotEmpty() }


        response.flightList.isNotEmpty()
        response.flightList.apply {
            flightDao.insertFlights(this)
        }

        response.trainList.isNotEmpty()
        response.trainList.apply {
            trainDao.insertCoroutine(this)
        }

        response.hotelList.isNotEmpty()
        response.hotelList.apply {
            hotelDao.insertHotels(this)
        }


        // The result depends only on the response: false when all five lists are empty, true
        // otherwise, whatever the inserts returned.
        if (response.scheduleList.isEmpty() && response.plans.isEmpty() && response.flightList.isEmpty() && response.trainList.isEmpty() && response.hotelList.isEmpty()) {
            return false
        }

        return true

    }


}
