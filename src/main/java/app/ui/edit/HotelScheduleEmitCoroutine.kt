/*
 * Builds a ScheduleHotel from a chosen POI and the entered start date, price text and remark, then
 * emits it into the parent SearchHotelSelectFragment's view model searchResult. The coroutine
 * class wraps this as a block that takes a CoroutineScope.
 */
package app.ui.edit

import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.edit.HotelPoiSearchFragment
import strings.orDefault

/**
 * The parent fragment must be a SearchHotelSelectFragment, or the cast throws ClassCastException.
 * The id is always 0 and the type 1. The address joins the city name and POI name with a slash, so
 * "CityA" and "HotelB" give "CityA/HotelB". The timeByHour text goes into the price field.
 */
internal suspend fun emitHotelSchedule(
    item: PoiInfoItem,
    time: String,
    timeByHour: String,
    remark: String,
    fragment: HotelPoiSearchFragment
) {
    (fragment.requireParentFragment() as com.seldevex.v.ui.edit.SearchHotelSelectFragment).viewModel.value.searchResult.emit(
        ScheduleHotel(
            id = 0,
            startDate = time,
            address = "${item.cityname}/${item.name}",
            addressByLocation = item.address,
            phone = item.tel.orDefault(""),
            price = timeByHour,
            remark = remark,
            type = 1,
            longLat = LongLat(
                longitude = item.longitude,
                latitude = item.latitude
            )
        )
    )
}

/** [emitHotelSchedule] as a coroutine block, in the form the hotel search's save click builds it (the continuation is not used). */
class HotelScheduleEmitCoroutine(
    private val item: PoiInfoItem,
    private val time: String,
    private val timeByHour: String,
    private val remark: String,
    private val fragment: HotelPoiSearchFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and the call delegates straight to emitHotelSchedule.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = emitHotelSchedule(item, time, timeByHour, remark, fragment)
}
