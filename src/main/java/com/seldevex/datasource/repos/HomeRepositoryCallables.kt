/*
 * Wraps Room callables for HomeRepository so that each one returns the type its caller expects.
 * The three query wrappers run a generated query callable and cast its untyped result to R, so a
 * wrong R fails only when the result is used. The date readers run their query directly and
 * collect the first column of every row. The insert overloads wrap a DAO's list-insert callable
 * and cast its result to the inserted row ids.
 */
package com.seldevex.datasource.repos

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.backup.ScheduleHotelDaoImpl
import app.backup.DestinationDaoImpl
import app.backup.ScheduleFlightDaoImpl
import app.backup.TripPlanDaoImpl
import app.backup.TripPlanQueryCallable
import app.backup.TripTipsDaoImpl
import app.backup.TripTipsQueryCallable
import app.data.room.DaoCallable
import app.report.ScheduleDaoImpl
import app.report.ScheduleQueryCallable
import app.report.SyncDataCallable
import app.report.TrainDaoImpl
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import com.seldevex.datasource.local.entities.ScheduleTrainEntity
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.datasource.local.entities.TripTipsEntity
import java.util.concurrent.Callable

/*
 * The Room callables HomeRepository runs. The generated query callables return Object: these give
 * their result the type the caller expects. Each insert goes through the callable that the DAO's
 * own insert of a list uses; the start_date reads are the generated form of a one-column query.
 */

@Suppress("UNCHECKED_CAST")
internal fun <R> homeScheduleQuery(dao: ScheduleDaoImpl, query: RoomSQLiteQuery, kind: Int): Callable<R> =
    Callable { ScheduleQueryCallable(dao, query, kind).call() as R }

@Suppress("UNCHECKED_CAST")
internal fun <R> homeTripPlanQuery(dao: TripPlanDaoImpl, query: RoomSQLiteQuery, kind: Int): Callable<R> =
    Callable { TripPlanQueryCallable(dao, query, kind).call() as R }

@Suppress("UNCHECKED_CAST")
internal fun <R> homeTipsQuery(dao: TripTipsDaoImpl, query: RoomSQLiteQuery, kind: Int): Callable<R> =
    Callable { TripTipsQueryCallable(dao, query, kind).call() as R }

/** The first column of every row, as a string (null where the column is null). */
private fun startDates(db: RoomDatabase, query: RoomSQLiteQuery): Callable<List<String?>> = Callable {
    // The cursor and the pooled RoomSQLiteQuery are both released in finally, so they are freed
    // even if reading a row throws.
    val cursor = query(db, query, false, null)
    try {
        // The list is presized from cursor.count, and an empty result gives an empty list rather
        // than null.
        val list = ArrayList<String?>(cursor.count)
        while (cursor.moveToNext()) {
            // Checking isNull first turns a NULL column into a null entry instead of leaving it to
            // getString.
            list.add(if (cursor.isNull(0)) null else cursor.getString(0))
        }
        list
    } finally {
        cursor.close()
        query.release()
    }
}

/**
 * All three date readers share startDates, so the caller's query must select the wanted date as
 * its first column.
 */
internal fun homeFlightDates(dao: ScheduleFlightDaoImpl, query: RoomSQLiteQuery, kind: Int) = startDates(dao.db, query)

internal fun homeTrainDates(dao: TrainDaoImpl, query: RoomSQLiteQuery, kind: Int) = startDates(dao.db, query)

internal fun homeHotelDates(dao: ScheduleHotelDaoImpl, query: RoomSQLiteQuery, kind: Int) = startDates(dao.db, query)

/**
 * Because of erasure, this cast only checks that the result is a List. A result that is not a list
 * throws ClassCastException inside call(), while wrong element types surface later, where a Long
 * is read.
 */
@Suppress("UNCHECKED_CAST")
private fun ids(callable: Callable<*>): Callable<List<Long>> = Callable { callable.call() as List<Long> }

internal fun homeInsert(dao: ScheduleDaoImpl, list: List<ScheduleEntity>, kind: Int) = ids(DaoCallable(dao, list, 28))

internal fun homeInsert(dao: TripPlanDaoImpl, list: List<TripPlanEntity>, kind: Int) = ids(DaoCallable(dao, list, 12))

internal fun homeInsert(dao: ScheduleFlightDaoImpl, list: List<ScheduleFlightEntity>, kind: Int) = ids(DaoCallable(dao, list, 5))

internal fun homeInsert(dao: TrainDaoImpl, list: List<ScheduleTrainEntity>, kind: Int) = ids(SyncDataCallable(dao, list, 0))

internal fun homeInsert(dao: ScheduleHotelDaoImpl, list: List<ScheduleHotelEntity>, kind: Int) = ids(DaoCallable(dao, list, 7))

internal fun homeInsert(dao: TripTipsDaoImpl, list: List<TripTipsEntity>, kind: Int) = ids(DaoCallable(dao, ArrayList(list), 14))

internal fun homeInsert(dao: DestinationDaoImpl, list: List<ScheduleDestEntity>, kind: Int) = ids(DaoCallable(dao, ArrayList(list), 1))
