/*
 * Serves the hot-city list as two emissions from one cold flow: first whatever the local city
 * table holds, then the list from the network. The size of the cache is captured before the
 * network call, and it decides whether the table is rewritten. When the request does not succeed,
 * result is left as it was, so the second emission repeats the cached list.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.room.DaoCallable
import app.report.CityDaoImpl
import app.trip.net.ServiceHolder
import com.seldevex.datasource.repos.CityDeleteCallable
import app.trip.net.ApiHelper
import app.trip.net.ApiSuccess
import app.trip.net.SafeItineraryCall
import com.seldevex.datasource.local.dao.CityEntity
import com.seldevex.datasource.remote.HotCity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Cold flow that emits the cached hot-city list first, then refreshes it from
 * the network, replaces the cache when the number of cities changed, and
 * emits the resulting [CityEntity] list.
 */
class HotCityFlow(private val cityDao: CityDaoImpl?, private val primaryApi: ServiceHolder) {

    fun asFlow(): Flow<List<CityEntity>> = flow {
        // With no DAO the cache read is skipped and result stays null, so the first emission is an
        // empty list and cachedSize is zero.
        var result: List<CityEntity>? = if (cityDao != null) {
            val statement = RoomSQLiteQuery.acquire("select * from  t_city", 0)
            val signal = androidx.room.util.createCancellationSignal()
            CoroutinesRoom.execute(
                cityDao.__db,
                false,
                signal,
                DaoCallable(cityDao, statement, 23),
            ) as List<CityEntity>?
        } else {
            null
        }
        val cachedSize = result?.size ?: 0
        emit(result ?: emptyList())

        // The request runs on the IO dispatcher, and ApiHelper.isSuccess is checked before the
        // value is cast to HotCity items.
        val rawResult = withContext(Dispatchers.IO, SafeItineraryCall(primaryApi))
        if (ApiHelper.isSuccess(rawResult)) {
            val hotCities = (rawResult as ApiSuccess<*>).value as Iterable<HotCity>
            val refreshed = hotCities.map {
                CityEntity(0L, it.cityId, it.cityName, "", it.cover, "")
            }.toMutableList()
            // Only a change in count triggers the rewrite. With 8 cached and 10 fetched, the table
            // is cleared and the 10 are inserted. With 8 and 8, nothing is written, yet the 8
            // fetched entities are still emitted.
            if (refreshed.size != cachedSize) {
                // Replace the cached cities with the refreshed list.
                cityDao?.let { dao ->
                    CoroutinesRoom.execute(dao.__db, true, CityDeleteCallable(dao, 1))
                }
                // The delete runs before the insert, each in its own transaction, so the table
                // ends up holding only the fetched rows.
                cityDao?.let { dao ->
                    CoroutinesRoom.execute(dao.__db, true, DaoCallable(dao, refreshed, 22))
                }
            }
            result = refreshed
        }

        emit(result ?: emptyList())
    }
}
