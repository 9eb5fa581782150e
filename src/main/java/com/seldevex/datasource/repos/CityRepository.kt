/*
 * Serves hot cities as a flow that first emits what the local Room table holds, then calls the
 * remote city API and emits again. On success the remote list is mapped to CityEntity rows and
 * emitted; on any other result the local list is emitted a second time. When the remote count
 * differs from the local count, the table is rewritten with the remote rows. A missing database
 * leaves the lazy DAO null, so the first emission is then empty.
 */
package com.seldevex.datasource.repos

import cityapi.CityApiService
import app.trip.net.ApiSuccess

import app.report.CityDaoImpl as CityDao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.dao.CityEntity
import com.seldevex.datasource.remote.HotCity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import app.data.room.DaoCallable

import com.seldevex.datasource.repos.CityDeleteCallable

class CityRepository {

    private val mApiCityService by lazy { CityApiService() }

    private val mCityDao: CityDao? by lazy {
        AppDatabase.instance?.getCityDao()
    }


    /**
     * 获取热门城市
     */
    fun getHotCities(): Flow<List<CityEntity>> = flowOnIo(flow {
        var local: List<CityEntity>? = mCityDao?.let { dao ->
            val query = RoomSQLiteQuery.acquire("select * from  t_city", 0)
            val signal = androidx.room.util.createCancellationSignal()
            CoroutinesRoom.execute(dao.database, false, signal, DaoCallable(dao, query, 23)) as List<CityEntity>
        }
        val localSize = local?.size ?: 0
        emit(local ?: emptyList())
        val result = withContext(Dispatchers.IO) {
            mApiCityService.fetchHotCities()
        }
        if (result is ApiSuccess<*>) {
            val remote = (result.data as Iterable<HotCity>).map {
                CityEntity(
                    0,
                    it.cityId,
                    it.cityName,
                    "",
                    it.cover,
                    ""
                )
            }.toMutableList()
            local = remote
            // Only counts are compared: 8 stored and 8 fetched cities skip the rewrite even if
            // names changed, while 8 against 10 runs the delete and then inserts all 10.
            if (remote.size != localSize) {
                mCityDao?.let { dao ->
                    CoroutinesRoom.execute(dao.database, true, CityDeleteCallable(dao, 1))
                }
                mCityDao?.let { dao ->
                    CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, remote, 22))
                }
            }
        }
        emit(local ?: emptyList())
    })
}
