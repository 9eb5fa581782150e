package app.travel.schedule

import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import com.seldevex.datasource.local.entities.ScheduleTrainEntity
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.details.ScheduleTrain

/**
 * Converts the stored schedule rows (destinations, flights, hotels, trains) to the items the
 * screens show, and the edited items back to rows of a plan. Coordinates are stored as
 * "longitude,latitude" text and shown as [LongLat].
 */
object ScheduleMapper {

    /** The row's content id becomes the item id and its tips id the item's sid. */
    @JvmStatic
    fun toDestination(entity: ScheduleDestEntity): ScheduleDestination =
        ScheduleDestination(
            id = entity.contentId,
            sid = entity.tipsId,
            startDate = entity.startDate,
            startTime = entity.startTime,
            endTime = entity.endTime,
            address = entity.address,
            addressByLocation = entity.addressByLocation,
            longLat = LongLat.parse(entity.longLat),
            price = entity.price,
            cover = entity.cover,
            city = entity.city,
            day = entity.day.toString(),
            poiId = entity.poiId,
            cityCode = entity.cityCode,
            createTime = entity.createTime,
            todoCount = entity.todoCount,
            sort = entity.sort,
        )

    /** The place row of [destination] in its guide (the item's sid), the reverse of [toDestination]. */
    @JvmStatic
    fun toDestEntity(destination: ScheduleDestination): ScheduleDestEntity =
        ScheduleDestEntity(
            contentId = destination.id,
            tipsId = destination.sid,
            day = destination.day.toInt(),
            address = destination.address,
            addressByLocation = destination.addressByLocation,
            startDate = destination.startDate,
            startTime = destination.startTime,
            endTime = destination.endTime,
            longLat = destination.longLat.toString(),
            price = destination.price,
            sort = destination.sort,
            cover = destination.cover,
            city = destination.city,
            createTime = destination.createTime,
            todoCount = destination.todoCount,
            poiId = destination.poiId,
            cityCode = destination.cityCode,
        )

    /** The item keeps the row's plan id as its sid. */
    @JvmStatic
    fun toFlight(entity: ScheduleFlightEntity): ScheduleFlight =
        ScheduleFlight(
            id = entity.id,
            startDate = entity.startDate,
            startTime = entity.startTime,
            endTime = entity.endTime,
            startAddress = entity.startName,
            endAddress = entity.endName,
            startCityName = entity.startCityName,
            endCityName = entity.endCityName,
            flightNumber = entity.flightNumber,
            broading = entity.boarding,
            price = entity.price,
            remark = entity.remark,
            startLongLat = LongLat.parse(entity.startLongLat),
            endLongLat = LongLat.parse(entity.endLongLat),
        ).apply { sid = entity.planId }

    /** The item keeps the row's plan id as its sid. */
    @JvmStatic
    fun toHotel(entity: ScheduleHotelEntity): ScheduleHotel =
        ScheduleHotel(
            id = entity.id,
            startDate = entity.startDate,
            address = entity.address,
            addressByLocation = entity.addressByLocation,
            phone = entity.phone,
            price = entity.price,
            remark = entity.remark,
            type = entity.type,
            longLat = LongLat.parse(entity.longLat),
        ).apply { sid = entity.planId }

    /** The item keeps the row's plan id as its sid. */
    @JvmStatic
    fun toTrain(entity: ScheduleTrainEntity): ScheduleTrain =
        ScheduleTrain(
            id = entity.id,
            startDate = entity.startDate,
            startTime = entity.startTime,
            endTime = entity.endTime,
            startAddress = entity.startName,
            endAddress = entity.endName,
            trainNumber = entity.trainNumber,
            trainRoom = entity.trainRoom,
            trainSeat = entity.trainSeat,
            broading = entity.boarding,
            price = entity.price,
            remark = entity.remark,
            startLongLat = LongLat.parse(entity.startLongLat),
            endLongLat = LongLat.parse(entity.endLongLat),
        ).apply { sid = entity.planId }

    /** A row of plan [planId]; the flight's id is kept, so 0 inserts a new row. */
    @JvmStatic
    fun toFlightEntity(flight: ScheduleFlight, planId: Long): ScheduleFlightEntity =
        ScheduleFlightEntity(
            id = flight.id,
            planId = planId,
            startDate = flight.startDate,
            startName = flight.startAddress,
            endName = flight.endAddress,
            startCityName = flight.startCityName,
            endCityName = flight.endCityName,
            startTime = flight.startTime,
            endTime = flight.endTime,
            flightNumber = flight.flightNumber,
            boarding = flight.broading,
            price = flight.price,
            remark = flight.remark,
            startLongLat = flight.startLongLat.toString(),
            endLongLat = flight.endLongLat.toString(),
        )

    /** A row of plan [planId]; the hotel's id is kept, so 0 inserts a new row. */
    @JvmStatic
    fun toHotelEntity(hotel: ScheduleHotel, planId: Long): ScheduleHotelEntity =
        ScheduleHotelEntity(
            id = hotel.id,
            planId = planId,
            address = hotel.address,
            addressByLocation = hotel.addressByLocation,
            startDate = hotel.startDate,
            phone = hotel.phone,
            price = hotel.price,
            remark = hotel.remark,
            type = hotel.type,
            longLat = hotel.longLat.toString(),
        )

    /** A row of plan [planId]; the train's id is kept, so 0 inserts a new row. */
    @JvmStatic
    fun toTrainEntity(train: ScheduleTrain, planId: Long): ScheduleTrainEntity =
        ScheduleTrainEntity(
            id = train.id,
            planId = planId,
            startName = train.startAddress,
            endName = train.endAddress,
            startDate = train.startDate,
            startTime = train.startTime,
            endTime = train.endTime,
            trainNumber = train.trainNumber,
            boarding = train.broading,
            trainRoom = train.trainRoom,
            trainSeat = train.trainSeat,
            price = train.price,
            remark = train.remark,
            startLongLat = train.startLongLat.toString(),
            endLongLat = train.endLongLat.toString(),
        )
}
