/*
 * Reads and writes trip plans through Room and assembles each plan with its related rows.
 * loadPlanTips runs a blocking transaction in which it reads plan rows and builds one key map per
 * relation: tips_id for destinations, plan_id for flights, hotels and trains. The four list
 * loaders then fill those maps with one IN query per chunk of keys, and the first plan row is
 * paired with its lists. loadTripTips uses the same key-map pattern but stores one entity per key.
 * Each suspend override binds its arguments and passes a query, an entity or an id, together with
 * this object, to a callable that CoroutinesRoom.execute runs in a transaction.
 */
package app.backup

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.seldevex.datasource.local.entities.PlanTips
import com.seldevex.datasource.local.entities.PlanWithTips
import app.data.room.DaoCallable
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import com.seldevex.datasource.local.entities.ScheduleTrainEntity
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.datasource.local.entities.TripTipsEntity
import com.seldevex.datasource.local.AppDatabase_Impl
import app.data.room.EntityDeleteUpdateAdapter
import app.data.room.MultiEntityInsertAdapter

/**
 * Room implementation of the trip plan DAO (t_trip_plan, with each plan's places, flights, hotels,
 * trains and trip guide as relations). DaoCallable kinds 10 to 12, TripPlanQueryCallable,
 * LongSparseArrayConsumer and TripStatementExecutor do the work through these fields.
 */
class TripPlanDaoImpl(@JvmField val database: AppDatabase_Impl) : TripPlanDao {

    // The same database, under the name the repositories read
    @JvmField
    val db: AppDatabase_Impl = database

    /**
     * A third name for the constructor's database; all three fields refer to the same object.
     */
    @JvmField
    val __db: AppDatabase_Impl = database

    // INSERT OR REPLACE INTO t_trip_plan
    @JvmField
    val insertAdapter = MultiEntityInsertAdapter(database, 8)

    // UPDATE OR ABORT t_trip_plan ... WHERE plan_id = ?
    @JvmField
    val updateAdapter = EntityDeleteUpdateAdapter(database, 8)

    // delete from t_trip_plan where plan_id=?
    @JvmField
    val deletePlanStatement = TripSqlStatements(database, 3)

    // update t_trip_plan set uid=? where uid=''
    @JvmField
    val updateUidStatement = TripSqlStatements(database, 4)

    // update t_trip_plan set tips_id=? where plan_id=?
    @JvmField
    val updateTipsIdStatement = TripSqlStatements(database, 5)

    /**
     * Fills the list stored under each tips_id key with that key's destination rows. Keys are
     * expected to be present already with empty lists; rows whose key is absent are dropped.
     */
    fun loadScheduleDestinations(destinations: LongSparseArray<ArrayList<ScheduleDestEntity>>) {
        // The map's size is both the number of keys to fetch and, further down, the number of
        // placeholders and bound arguments.
        val size = destinations.size()
        // With no keys there is nothing to load, and returning here avoids building a statement
        // with zero placeholders.
        if (size == 0) {
            return
        }
        // SQLite limits bound parameters, so large key sets are fetched in chunks
        if (size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Room splits the keys into chunks of at most MAX_BIND_PARAMETER_CNT (999) and calls
            // this loader on each chunk map. With true, the chunk maps hold the caller's own
            // lists, so rows appended per chunk land in the original map. Example: 2,500 keys
            // become calls with 999, 999 and 502 keys.
            androidx.room.util.recursiveFetchLongSparseArray(destinations, true) { loadScheduleDestinations(it) }
            return
        }
        val _stringBuilder_id = StringBuilder()
        _stringBuilder_id.append("SELECT `content_id`,`tips_id`,`day`,`address`,`location_address`,`start_date`,`start_time`,`end_time`,`long_lat`,`price`,`cover`,`city`,`t_create_time`,`t_todo_count`,`t_poi_id`,`t_city_code`,`t_sort` FROM `t_schedule_destination` WHERE `tips_id` IN (")
        val _inputSize = destinations.size()
        // One placeholder per key, so the statement's argument count equals the map size; binding
        // starts at index 1, as SQLite arguments are 1-based.
        androidx.room.util.appendPlaceholders(_stringBuilder_id, _inputSize)
        _stringBuilder_id.append(")")
        // Acquires a pooled Room statement sized for _inputSize arguments; with 3 keys the SQL
        // ends in IN (?,?,?) and three slots are reserved.
        val _stmt = RoomSQLiteQuery.acquire(_stringBuilder_id.toString(), _inputSize)
        var _argIndex = 1
        // LongSparseArray keeps its keys sorted, so they are bound in ascending order; the order
        // does not affect which rows come back.
        for (i in 0 until destinations.size()) {
            _stmt.bindLong(_argIndex, destinations.keyAt(i))
            _argIndex++
        }
        // No cancellation signal is passed, so this read cannot be cancelled midway, and false
        // tells Room not to copy the cursor.
        val match2 = androidx.room.util.query(database, _stmt, false, null)
        try {
            // getColumnIndex returns -1 instead of throwing when the column is absent, which the
            // check below relies on.
            val _itemKeyIndex = androidx.room.util.getColumnIndex(match2, "tips_id")
            // Without the key column no row can be matched to a list, so nothing is added.
            if (_itemKeyIndex == -1) {
                return
            }
            // The column indexes used below follow the SELECT list order; adding or reordering a
            // column there means shifting every index.
            while (match2.moveToNext()) {
                // Each row is routed by its own tips_id; several rows with the same tips_id are
                // all appended to that key's list in cursor order.
                val collection = destinations.get(match2.getLong(_itemKeyIndex))
                if (collection != null) {
                    val contentId = match2.getLong(0)
                    val tipsId = match2.getLong(1)
                    val day = match2.getInt(2)
                    val address = match2.getString(3)
                    // Only the columns read through isNull may be NULL; the others go straight
                    // into non-null parameters.
                    val locationAddress = if (match2.isNull(4)) null else match2.getString(4)
                    val startDate = match2.getString(5)
                    val startTime = match2.getString(6)
                    val endTime = match2.getString(7)
                    val longLat = match2.getString(8)
                    val price = if (match2.isNull(9)) null else match2.getString(9)
                    val cover = if (match2.isNull(10)) null else match2.getString(10)
                    val city = if (match2.isNull(11)) null else match2.getString(11)
                    val createTime = match2.getLong(12)
                    val todoCount = match2.getInt(13)
                    val poiId = match2.getString(14)
                    val cityCode = match2.getString(15)
                    val sort = match2.getInt(16)
                    // The constructor arguments also follow the SELECT order, so the entity's
                    // parameter list and the column list must change together.
                    collection.add(
                        ScheduleDestEntity(
                            contentId,
                            tipsId,
                            day,
                            address,
                            locationAddress,
                            startDate,
                            startTime,
                            endTime,
                            longLat,
                            price,
                            cover,
                            city,
                            createTime,
                            todoCount,
                            poiId,
                            cityCode,
                            sort
                        )
                    )
                }
            }
        } finally {
            // Closing in finally also covers the early return when tips_id is missing and any
            // exception thrown while reading a row.
            match2.close()
        }
    }

    /**
     * Same pattern as the destinations loader, keyed by plan_id instead of tips_id.
     */
    fun loadScheduleFlights(flights: LongSparseArray<ArrayList<ScheduleFlightEntity>>) {
        val size = flights.size()
        if (size == 0) {
            return
        }
        if (size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            androidx.room.util.recursiveFetchLongSparseArray(flights, true) { loadScheduleFlights(it) }
            return
        }
        val _stringBuilder_id = StringBuilder()
        // Fifteen columns are fetched; their positions 0 to 14 are the indexes read below, and
        // plan_id at 1 is also the lookup key.
        _stringBuilder_id.append("SELECT `id`,`plan_id`,`start_date`,`start_name`,`end_name`,`start_city_name`,`end_city_name`,`start_time`,`end_time`,`flight_number`,`boarding`,`price`,`remark`,`start_long_lat`,`end_long_lat` FROM `t_schedule_flight` WHERE `plan_id` IN (")
        val _inputSize = flights.size()
        androidx.room.util.appendPlaceholders(_stringBuilder_id, _inputSize)
        _stringBuilder_id.append(")")
        val _stmt = RoomSQLiteQuery.acquire(_stringBuilder_id.toString(), _inputSize)
        var _argIndex = 1
        // tmpMap_id is the same map object as flights, not a copy, so keyAt reads the caller's
        // keys.
        val tmpMap_id = flights
        for (i in 0 until tmpMap_id.size()) {
            _stmt.bindLong(_argIndex, tmpMap_id.keyAt(i))
            _argIndex++
        }
        val match2 = androidx.room.util.query(database, _stmt, false, null)
        try {
            // If plan_id is not in the result, the early return still passes through the finally
            // that closes the cursor.
            val _itemKeyIndex = androidx.room.util.getColumnIndex(match2, "plan_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (match2.moveToNext()) {
                // A key with no flight rows keeps the empty list it was given rather than becoming
                // null.
                val tmpKey_id = flights.get(match2.getLong(_itemKeyIndex))
                if (tmpKey_id != null) {
                    val _tmpId_id: Long
                    _tmpId_id = match2.getLong(0)
                    val _tmpPlanId_id: Long
                    _tmpPlanId_id = match2.getLong(1)
                    val _tmpStartDate_id: String
                    // A NULL in start_date, or in any other column read without isNull, makes the
                    // assignment to a non-null String throw, which aborts the whole load.
                    _tmpStartDate_id = match2.getString(2)
                    val _tmpStartName_id: String
                    _tmpStartName_id = match2.getString(3)
                    val _tmpEndName_id: String
                    _tmpEndName_id = match2.getString(4)
                    val _tmpStartCityName_id: String
                    _tmpStartCityName_id = match2.getString(5)
                    val _tmpEndCityName_id: String
                    _tmpEndCityName_id = match2.getString(6)
                    val _tmpStartTime_id: String
                    _tmpStartTime_id = match2.getString(7)
                    val _tmpEndTime_id: String
                    _tmpEndTime_id = match2.getString(8)
                    // _tmpCol8_id through _tmpCol11_id hold columns 9 to 12 (flight_number,
                    // boarding, price, remark), the only nullable values here; they become the
                    // tenth to thirteenth constructor arguments.
                    val _tmpCol8_id: String?
                    _tmpCol8_id = if (match2.isNull(9)) {
                        null
                    } else {
                        match2.getString(9)
                    }
                    val _tmpCol9_id: String?
                    _tmpCol9_id = if (match2.isNull(10)) {
                        null
                    } else {
                        match2.getString(10)
                    }
                    val _tmpCol10_id: String?
                    _tmpCol10_id = if (match2.isNull(11)) {
                        null
                    } else {
                        match2.getString(11)
                    }
                    val _tmpCol11_id: String?
                    _tmpCol11_id = if (match2.isNull(12)) {
                        null
                    } else {
                        match2.getString(12)
                    }
                    val _tmpStartLongLat_id: String
                    _tmpStartLongLat_id = match2.getString(13)
                    val _tmpEndLongLat_id: String
                    _tmpEndLongLat_id = match2.getString(14)
                    val _item_id = ScheduleFlightEntity(
                        _tmpId_id,
                        _tmpPlanId_id,
                        _tmpStartDate_id,
                        _tmpStartName_id,
                        _tmpEndName_id,
                        _tmpStartCityName_id,
                        _tmpEndCityName_id,
                        _tmpStartTime_id,
                        _tmpEndTime_id,
                        _tmpCol8_id,
                        _tmpCol9_id,
                        _tmpCol10_id,
                        _tmpCol11_id,
                        _tmpStartLongLat_id,
                        _tmpEndLongLat_id
                    )
                    // The list is the one created by the caller, so the added flight shows through
                    // the caller's map without any write-back.
                    tmpKey_id.add(_item_id)
                }
            }
        } finally {
            match2.close()
        }
    }

    /**
     * Hotels keyed by plan_id; only location_address is read as nullable.
     */
    fun loadScheduleHotels(hotels: LongSparseArray<ArrayList<ScheduleHotelEntity>>) {
        val size = hotels.size()
        if (size == 0) {
            return
        }
        if (size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            androidx.room.util.recursiveFetchLongSparseArray(hotels, true) { loadScheduleHotels(it) }
            return
        }
        val _stringBuilder_id = StringBuilder()
        // Ten columns at indexes 0 to 9; besides the two long ids, type at index 8 is the only
        // value read as a number.
        _stringBuilder_id.append("SELECT `id`,`plan_id`,`address`,`location_address`,`start_date`,`phone`,`price`,`remark`,`type`,`long_lat` FROM `t_schedule_hotel` WHERE `plan_id` IN (")
        val _inputSize = hotels.size()
        androidx.room.util.appendPlaceholders(_stringBuilder_id, _inputSize)
        _stringBuilder_id.append(")")
        val _stmt = RoomSQLiteQuery.acquire(_stringBuilder_id.toString(), _inputSize)
        var _argIndex = 1
        val tmpMap_id = hotels
        for (i in 0 until tmpMap_id.size()) {
            _stmt.bindLong(_argIndex, tmpMap_id.keyAt(i))
            _argIndex++
        }
        val match2 = androidx.room.util.query(database, _stmt, false, null)
        try {
            val _itemKeyIndex = androidx.room.util.getColumnIndex(match2, "plan_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (match2.moveToNext()) {
                // A plan with several hotels gets them in cursor order, and this query has no
                // ORDER BY.
                val tmpKey_id = hotels.get(match2.getLong(_itemKeyIndex))
                if (tmpKey_id != null) {
                    val _tmpId_id: Long
                    _tmpId_id = match2.getLong(0)
                    val _tmpPlanId_id: Long
                    _tmpPlanId_id = match2.getLong(1)
                    val _tmpAddress_id: String
                    _tmpAddress_id = match2.getString(2)
                    val _tmpLocationAddress_id: String?
                    _tmpLocationAddress_id = if (match2.isNull(3)) {
                        null
                    } else {
                        match2.getString(3)
                    }
                    val _tmpStartDate_id: String
                    _tmpStartDate_id = match2.getString(4)
                    val _tmpPhone_id: String
                    _tmpPhone_id = match2.getString(5)
                    val _tmpPrice_id: String
                    _tmpPrice_id = match2.getString(6)
                    val _tmpRemark_id: String
                    _tmpRemark_id = match2.getString(7)
                    val _tmpType_id: Int
                    _tmpType_id = match2.getInt(8)
                    val _tmpLongLat_id: String
                    _tmpLongLat_id = match2.getString(9)
                    val _item_id = ScheduleHotelEntity(
                        _tmpId_id,
                        _tmpPlanId_id,
                        _tmpAddress_id,
                        _tmpLocationAddress_id,
                        _tmpStartDate_id,
                        _tmpPhone_id,
                        _tmpPrice_id,
                        _tmpRemark_id,
                        _tmpType_id,
                        _tmpLongLat_id
                    )
                    tmpKey_id.add(_item_id)
                }
            }
        } finally {
            match2.close()
        }
    }

    /**
     * Trains keyed by plan_id; train number, boarding, room, seat, price and remark may be NULL.
     */
    fun loadScheduleTrains(trains: LongSparseArray<ArrayList<ScheduleTrainEntity>>) {
        val size = trains.size()
        if (size == 0) {
            return
        }
        if (size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            androidx.room.util.recursiveFetchLongSparseArray(trains, true) { loadScheduleTrains(it) }
            return
        }
        val _stringBuilder_id = StringBuilder()
        // Fifteen columns, like flights, but here indexes 7 to 12 form the nullable block and the
        // coordinates sit at 13 and 14.
        _stringBuilder_id.append("SELECT `id`,`plan_id`,`start_name`,`end_name`,`start_date`,`start_time`,`end_time`,`train_number`,`boarding`,`train_room`,`train_seat`,`price`,`remark`,`start_long_lat`,`end_long_lat` FROM `t_schedule_train` WHERE `plan_id` IN (")
        val _inputSize = trains.size()
        androidx.room.util.appendPlaceholders(_stringBuilder_id, _inputSize)
        _stringBuilder_id.append(")")
        val _stmt = RoomSQLiteQuery.acquire(_stringBuilder_id.toString(), _inputSize)
        var _argIndex = 1
        val tmpMap_id = trains
        for (i in 0 until tmpMap_id.size()) {
            _stmt.bindLong(_argIndex, tmpMap_id.keyAt(i))
            _argIndex++
        }
        val match2 = androidx.room.util.query(database, _stmt, false, null)
        try {
            val _itemKeyIndex = androidx.room.util.getColumnIndex(match2, "plan_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (match2.moveToNext()) {
                val tmpKey_id = trains.get(match2.getLong(_itemKeyIndex))
                if (tmpKey_id != null) {
                    val _tmpId_id: Long
                    _tmpId_id = match2.getLong(0)
                    val _tmpPlanId_id: Long
                    _tmpPlanId_id = match2.getLong(1)
                    val _tmpStartName_id: String
                    _tmpStartName_id = match2.getString(2)
                    val _tmpEndName_id: String
                    _tmpEndName_id = match2.getString(3)
                    val _tmpStartDate_id: String
                    _tmpStartDate_id = match2.getString(4)
                    val _tmpStartTime_id: String
                    _tmpStartTime_id = match2.getString(5)
                    val _tmpEndTime_id: String
                    _tmpEndTime_id = match2.getString(6)
                    val _tmpTrainNumber_id: String?
                    _tmpTrainNumber_id = if (match2.isNull(7)) {
                        null
                    } else {
                        match2.getString(7)
                    }
                    val _tmpBoarding_id: String?
                    _tmpBoarding_id = if (match2.isNull(8)) {
                        null
                    } else {
                        match2.getString(8)
                    }
                    val _tmpTrainRoom_id: String?
                    _tmpTrainRoom_id = if (match2.isNull(9)) {
                        null
                    } else {
                        match2.getString(9)
                    }
                    val _tmpTrainSeat_id: String?
                    _tmpTrainSeat_id = if (match2.isNull(10)) {
                        null
                    } else {
                        match2.getString(10)
                    }
                    val _tmpPrice_id: String?
                    _tmpPrice_id = if (match2.isNull(11)) {
                        null
                    } else {
                        match2.getString(11)
                    }
                    val _tmpRemark_id: String?
                    _tmpRemark_id = if (match2.isNull(12)) {
                        null
                    } else {
                        match2.getString(12)
                    }
                    val _tmpStartLongLat_id: String
                    _tmpStartLongLat_id = match2.getString(13)
                    val _tmpEndLongLat_id: String
                    _tmpEndLongLat_id = match2.getString(14)
                    // Fifteen arguments in SELECT order; the six nullable values sit between
                    // end_time and start_long_lat.
                    val _item_id = ScheduleTrainEntity(
                        _tmpId_id,
                        _tmpPlanId_id,
                        _tmpStartName_id,
                        _tmpEndName_id,
                        _tmpStartDate_id,
                        _tmpStartTime_id,
                        _tmpEndTime_id,
                        _tmpTrainNumber_id,
                        _tmpBoarding_id,
                        _tmpTrainRoom_id,
                        _tmpTrainSeat_id,
                        _tmpPrice_id,
                        _tmpRemark_id,
                        _tmpStartLongLat_id,
                        _tmpEndLongLat_id
                    )
                    tmpKey_id.add(_item_id)
                }
            }
        } finally {
            match2.close()
        }
    }

    /**
     * Unlike the list loaders, each key maps to a single entity; the map's values are replaced in
     * place.
     */
    fun loadTripTips(tripTips: LongSparseArray<TripTipsEntity>) {
        val size = tripTips.size()
        if (size == 0) {
            return
        }
        if (size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // false marks a single-value relation, so chunked results are copied back as values
            // rather than appended to lists.
            androidx.room.util.recursiveFetchLongSparseArray(tripTips, false) { loadTripTips(it) }
            return
        }
        val _stringBuilder_id = StringBuilder()
        // Seven columns at indexes 0 to 6; cover_url at 3 is the only one read as nullable.
        _stringBuilder_id.append("SELECT `tips_id`,`name`,`days`,`cover_url`,`uid`,`create_time`,`t_delete` FROM `t_trip_tips` WHERE `tips_id` IN (")
        val _inputSize = tripTips.size()
        androidx.room.util.appendPlaceholders(_stringBuilder_id, _inputSize)
        _stringBuilder_id.append(")")
        val _stmt = RoomSQLiteQuery.acquire(_stringBuilder_id.toString(), _inputSize)
        var _argIndex = 1
        val tmpMap_id = tripTips
        for (i in 0 until tmpMap_id.size()) {
            _stmt.bindLong(_argIndex, tmpMap_id.keyAt(i))
            _argIndex++
        }
        val match2 = androidx.room.util.query(database, _stmt, false, null)
        try {
            val _itemKeyIndex = androidx.room.util.getColumnIndex(match2, "tips_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (match2.moveToNext()) {
                // The key comes from the tips_id column found by name, while the entity's own id
                // comes from index 0; both read the same column.
                val tmpKey_id = match2.getLong(_itemKeyIndex)
                // Rows for keys not asked for are skipped; a key with no row keeps whatever value
                // it had before.
                if (tripTips.containsKey(tmpKey_id)) {
                    val _tmpTipsId_id: Long
                    _tmpTipsId_id = match2.getLong(0)
                    val _tmpName_id: String
                    _tmpName_id = match2.getString(1)
                    val _tmpDays_id: Int
                    _tmpDays_id = match2.getInt(2)
                    val _tmpCoverUrl_id: String?
                    _tmpCoverUrl_id = if (match2.isNull(3)) {
                        null
                    } else {
                        match2.getString(3)
                    }
                    val _tmpUid_id: String
                    _tmpUid_id = match2.getString(4)
                    val _tmpCreateTime_id: Long
                    _tmpCreateTime_id = match2.getLong(5)
                    val _tmpTodoFlag_id: Int
                    // _tmpTodoFlag_id holds the t_delete column and becomes the entity's last
                    // argument.
                    _tmpTodoFlag_id = match2.getInt(6)
                    val _item_id = TripTipsEntity(
                        _tmpTipsId_id,
                        _tmpName_id,
                        _tmpDays_id,
                        _tmpCoverUrl_id,
                        _tmpUid_id,
                        _tmpCreateTime_id,
                        _tmpTodoFlag_id
                    )
                    // With more than one row for the same tips_id, the last one read wins.
                    tripTips.put(tmpKey_id, _item_id)
                }
            }
        } finally {
            match2.close()
        }
    }

    /**
     * Reads the plan row and its four relations inside one transaction, so the related rows match
     * the plan as it was when read.
     */
    fun loadPlanTips(planId: Long): PlanTips? {
        // select * returns the columns in table order, so they are located by name below rather
        // than by fixed position.
        val _sql: String = "select * from t_trip_plan where plan_id=?"
        var _argIndex = 1
        // One argument slot, filled at index 1 with the plan id.
        var _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindLong(_argIndex, planId)
        // This local shadows the __db field with the same object, typed as RoomDatabase, which
        // declares the transaction calls used below.
        val __db: RoomDatabase = database
        val _cursor: Cursor
        // Fails fast if called inside a suspending Room transaction, where a blocking transaction
        // like this one cannot be used.
        __db.assertNotSuspendingTransaction()
        // Every exit after this point passes through the outer finally, which pairs this call with
        // endTransaction.
        __db.beginTransaction()
        try {
            // true lets Room copy the cursor before returning it; no cancellation signal is given.
            _cursor = androidx.room.util.query(__db, _statement, true, null)
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a
                // schema mismatch fails here, inside the transaction, and the transaction is
                // rolled back.
                val _cursorIndexOfUid: Int =
                    androidx.room.util.getColumnIndexOrThrow(_cursor, "uid")
                val _cursorIndexOfPlanId: Int =
                    androidx.room.util.getColumnIndexOrThrow(_cursor, "plan_id")
                val _cursorIndexOfName: Int =
                    androidx.room.util.getColumnIndexOrThrow(_cursor, "name")
                val _cursorIndexOfCreateTime: Int =
                    androidx.room.util.getColumnIndexOrThrow(_cursor, "create_time")
                val _cursorIndexOfStartTime: Int =
                    androidx.room.util.getColumnIndexOrThrow(_cursor, "start_time")
                val _cursorIndexOfEndTime: Int =
                    androidx.room.util.getColumnIndexOrThrow(_cursor, "end_time")
                val _cursorIndexOfPeoples: Int =
                    androidx.room.util.getColumnIndexOrThrow(_cursor, "peoples")
                val _cursorIndexOfTipsId: Int =
                    androidx.room.util.getColumnIndexOrThrow(_cursor, "tips_id")
                // Four key maps, one per relation; the loaders fill them in place and the result
                // takes its lists from them.
                val _collectionDests: LongSparseArray<ArrayList<ScheduleDestEntity>> =
                    LongSparseArray<ArrayList<ScheduleDestEntity>>()
                val _collectionFlights: LongSparseArray<ArrayList<ScheduleFlightEntity>> =
                    LongSparseArray<ArrayList<ScheduleFlightEntity>>()
                val _collectionHotels: LongSparseArray<ArrayList<ScheduleHotelEntity>> =
                    LongSparseArray<ArrayList<ScheduleHotelEntity>>()
                val _collectionTrains: LongSparseArray<ArrayList<ScheduleTrainEntity>> =
                    LongSparseArray<ArrayList<ScheduleTrainEntity>>()
                // First pass only gathers keys, creating an empty list for each one so that plans
                // without related rows get empty lists rather than null.
                while (_cursor.moveToNext()) {
                    // Example: a plan row with plan_id 7 and tips_id 3 yields destinations {3:
                    // []}, and flights, hotels and trains each {7: []}.
                    val _tmpKey: Long = _cursor.getLong(_cursorIndexOfTipsId)
                    // Destinations are keyed by tips_id; flights, hotels and trains are keyed by
                    // plan_id.
                    if (_collectionDests.containsKey(_tmpKey) == false) {
                        _collectionDests.put(_tmpKey, ArrayList<ScheduleDestEntity>())
                    }
                    val __tmpKey: Long = _cursor.getLong(_cursorIndexOfPlanId)
                    // The containsKey check means a key seen in an earlier row keeps its first
                    // list instead of getting a replacement.
                    if (_collectionFlights.containsKey(__tmpKey) == false) {
                        _collectionFlights.put(__tmpKey, ArrayList<ScheduleFlightEntity>())
                    }
                    val _tmpKey_1: Long = _cursor.getLong(_cursorIndexOfPlanId)
                    if (_collectionHotels.containsKey(_tmpKey_1) == false) {
                        _collectionHotels.put(_tmpKey_1, ArrayList<ScheduleHotelEntity>())
                    }
                    val __tmpKey_1: Long = _cursor.getLong(_cursorIndexOfPlanId)
                    if (_collectionTrains.containsKey(__tmpKey_1) == false) {
                        _collectionTrains.put(__tmpKey_1, ArrayList<ScheduleTrainEntity>())
                    }
                }
                // The first pass left the cursor past the last row; it is rewound before the row
                // is read.
                _cursor.moveToPosition(-1)
                // Each loader runs its own query within this transaction and appends into the
                // lists created above; the four touch separate maps, so their order does not
                // matter.
                loadScheduleDestinations(_collectionDests)
                loadScheduleFlights(_collectionFlights)
                loadScheduleHotels(_collectionHotels)
                loadScheduleTrains(_collectionTrains)
                var _result: PlanTips? = null
                // Only the first row becomes the result; with no matching row the result is null
                // and the transaction is still committed.
                if (_cursor.moveToFirst()) {
                    // _tmpId holds uid and _tmpId_1 holds plan_id; all eight columns are read
                    // without isNull, so a NULL in uid or name makes these assignments throw.
                    val _tmpId: String = _cursor.getString(_cursorIndexOfUid)
                    val _tmpId_1: Long = _cursor.getLong(_cursorIndexOfPlanId)
                    val _tmpName: String = _cursor.getString(_cursorIndexOfName)
                    val _tmpCreateTime: Long = _cursor.getLong(_cursorIndexOfCreateTime)
                    val _tmpStartTime: Long = _cursor.getLong(_cursorIndexOfStartTime)
                    val _tmpEndTime: Long = _cursor.getLong(_cursorIndexOfEndTime)
                    val _tmpPeoples: Int = _cursor.getInt(_cursorIndexOfPeoples)
                    val _tmpTips_id: Long = _cursor.getLong(_cursorIndexOfTipsId)
                    val _tmpTripPlan: TripPlanEntity =
                        TripPlanEntity(_tmpId, _tmpId_1, _tmpName, _tmpCreateTime, _tmpStartTime, _tmpEndTime, _tmpPeoples, _tmpTips_id)
                    // The lookups use the same columns that served as keys in the first pass, so
                    // each get finds a list made there and the !! below cannot fail for this row.
                    val _tmpDestItems: ArrayList<ScheduleDestEntity>? =
                        _collectionDests.get(_cursor.getLong(_cursorIndexOfTipsId))
                    val _tmpFlightItems: ArrayList<ScheduleFlightEntity>? =
                        _collectionFlights.get(_cursor.getLong(_cursorIndexOfPlanId))
                    val _tmpHotelItems: ArrayList<ScheduleHotelEntity>? =
                        _collectionHotels.get(_cursor.getLong(_cursorIndexOfPlanId))
                    val _tmpTrainItems: ArrayList<ScheduleTrainEntity>? =
                        _collectionTrains.get(_cursor.getLong(_cursorIndexOfPlanId))
                    val _item: PlanTips =
                        PlanTips(_tmpTripPlan, _tmpDestItems!!, _tmpFlightItems!!, _tmpHotelItems!!,
                            _tmpTrainItems!!)
                    _result = _item
                }
                // Reached only when everything above succeeded; an exception skips it, so
                // endTransaction rolls back.
                __db.setTransactionSuccessful()
                // Returning from inside the try runs the inner finally first (cursor closed,
                // statement released), then the outer one, which commits.
                return _result
            } finally {
                _cursor.close()
                // Hands the statement back to Room's pool; it must not be used after this.
                _statement.release()
            }
        } finally {
            __db.endTransaction()
        }

    }

    /**
     * start_time and end_time are both compared with startDate, so the value is bound twice, at
     * positions 2 and 3. Example: with startDate 1000, a plan running from 900 to 1200 is kept
     * because its end_time passes.
     */
    override suspend fun getTripPlanWithTipsByUid(uid: String, startDate: Long): List<PlanWithTips> {
        val query = RoomSQLiteQuery.acquire(
            "select * from t_trip_plan where uid=? and (start_time>=? or end_time>=?) order by create_time desc ",
            3
        )
        query.bindString(1, uid)
        query.bindLong(2, startDate)
        query.bindLong(3, startDate)
        // The cancellation signal lets cancelling the coroutine abort the running query; the
        // callable's untyped result is cast, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(
            database, true, androidx.room.util.createCancellationSignal(), TripPlanQueryCallable(this, query, 1)
        ) as List<PlanWithTips>
    }

    /**
     * The callable's value is cast to Long; any other type would throw ClassCastException in the
     * caller's coroutine.
     */
    override suspend fun insertPlan(plan: TripPlanEntity): Long =
        CoroutinesRoom.execute(database, true, DaoCallable(this, plan, 11)) as Long

    /**
     * Same call with the whole list; the cast is unchecked, so the element type is not verified
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun insertTripPlanWithTip(plans: List<TripPlanEntity>): List<Long> =
        CoroutinesRoom.execute(database, true, DaoCallable(this, plans, 12)) as List<Long>

    /**
     * Only the plan id is passed; the cast requires the executor to return an Int.
     */
    override suspend fun deletePlanById(planId: Long): Int =
        CoroutinesRoom.execute(database, true, TripStatementExecutor(this, planId, 2)) as Int

    @Suppress("UNCHECKED_CAST")
    override suspend fun queryPlansByIds(ids: List<String>): List<TripPlanEntity> {
        // Builds in (?,?,...) with one placeholder per id. For ["4", "9"] the SQL ends in (?,?),
        // and forEachIndexed binds the ids as strings at positions 1 and 2.
        val sql = androidx.room.util.newStringBuilder()
        sql.append("select * from t_trip_plan where plan_id in (")
        androidx.room.util.appendPlaceholders(sql, ids.size)
        sql.append(")")
        val query = RoomSQLiteQuery.acquire(sql.toString(), ids.size)
        ids.forEachIndexed { index, id -> query.bindString(index + 1, id) }
        return CoroutinesRoom.execute(
            database, true, androidx.room.util.createCancellationSignal(), TripPlanQueryCallable(this, query, 2)
        ) as List<TripPlanEntity>
    }
}
