/*
 * Holds one class whose four untyped slots (context, dataStore, tokenState, descriptorState) take
 * different roles depending on which constructor built it, and each method casts those slots to
 * the types it expects. Built from the Room database, it loads a trip plan by id inside a
 * transaction and fills its destination, flight, hotel and train lists with batched IN queries,
 * and it also has a tips-by-id loader. Built with a Context and flag 3, it gathers permission
 * names and then checks, widens and requests them. With any other flag it restores and saves an
 * access/refresh token pair through DataStoreControl. Other methods keep a keyed reference map,
 * check Tink HmacParameters values, forward annotation-visitor calls and walk a parent chain of
 * descriptors, so a method only works on an instance whose slots hold the types it casts to.
 */
package app.backup

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.text.TextUtils
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import R.AuthModel
import R.HexByteFormatter
import kotlin.Pair
import com.google.crypto.tink.mac.HmacParameters as HashParameters
import com.google.crypto.tink.mac.HmacParameters.HashType
import app.data.room.EntityDeleteUpdateAdapter
import app.data.room.MultiEntityInsertAdapter
import app.datastore.DataStoreControl
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor as Descriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor as StoreValue
import app.permissions.ManifestApplication
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import app.permissions.ManifestActivity
import app.permissions.ManifestPermission
import app.permissions.ManifestService
import app.permissions.PermissionCallback
import app.permissions.PermissionChecker
import app.permissions.PermissionDefs
import app.permissions.PermissionRequest
import app.permissions.PermissionSdk
import app.permissions.PermissionUtils
import app.media.MediaPickerUtils
import app.reference.ReferenceItem
import com.bumptech.glide.load.Key as ReferenceKey
import app.reference.ReferenceRegistry
import app.reference.ReferenceValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue as LiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue as StoreEntry
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor as StoreContract
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor as StoreDelegate
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor as StoreState
import com.seldevex.datasource.local.AppDatabase_Impl
import com.seldevex.datasource.local.entities.PlanTips
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import com.seldevex.datasource.local.entities.ScheduleTrainEntity
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.datasource.local.entities.TripTipsEntity
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.ReferenceQueue
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.SecureRandom

/**
 * Implements the annotation-argument visitor contract only by forwarding: every visit call casts
 * context to the delegate, while visitEnd casts dataStore and reads both list slots.
 */
class TripPlanStore : StoreContract {

    /**
     * Reused slot. The token constructor puts its Context here, flag 3 puts a fresh permission
     * list here, the parent constructor puts the enclosing store here and the database constructor
     * puts the database here. buildParameters reads it as the key size, and the visit calls read
     * it as their delegate.
     */
    var context: Any? = null
    /**
     * Second slot. It holds the Context under flag 3, the DataStoreControl for tokens, the
     * descriptor compared by matchesDescriptor, or the insert adapter from the database
     * constructor. It is also read as the reference map by addReference and removeReference, as
     * the tag size by buildParameters, and as the delegate that receives visitEnd.
     */
    var dataStore: Any? = null
    /**
     * Holds one of: the restored AuthModel or null, the shared MediaPickerUtils once
     * requestPermissions has run, the ReferenceQueue given to new ReferenceItems, the hash type
     * for buildParameters, or the list that visitEnd appends to.
     */
    var tokenState: Any? = null
    /**
     * Holds one of: the text of 30 random bytes from the token constructor, the cached debuggable
     * flag from requestPermissions, the registry that receives released resources, the variant for
     * buildParameters, or the one-element list that visitEnd wraps.
     */
    var descriptorState: Any? = null

    companion object {
        /**
         * Shared by every instance. It is created the first time any requestPermissions call finds
         * it null and is then reused, so every request passes the same picker object.
         */
        var pickerCache: MediaPickerUtils? = null
        /**
         * Process-wide cache of the app's debuggable bit. The first requestPermissions call that
         * needs it computes it, later calls copy it into their own descriptorState, and once set
         * it is never recomputed.
         */
        var debuggableCache: Boolean? = null
    }

    /**
     * Leaves all four slots null. For example, buildParameters on such an instance throws "key
     * size is not set" until context, dataStore, tokenState and descriptorState are assigned.
     */
    constructor()

    /**
     * Picks a role from flag. Exactly 3 builds a permission collector, with an empty list in
     * context and the Context in dataStore. Every other value builds a token holder that tries to
     * restore a saved AuthModel.
     */
    constructor(context: Context?, flag: Int) {
        if (flag == 3) {
            this.context = ArrayList<Any>()
            dataStore = context
        } else {
            this.context = context
            // In the token role, dataStore holds this DataStoreControl: it is the store this
            // constructor reads from and the one saveTokens later writes to.
            val controller = DataStoreControl(10, context, false, "PKCE")
            dataStore = controller
            // descriptorState gets 30 fresh random bytes per instance, each turned into text by
            // HexByteFormatter and joined with no separator. It is the only value in this branch
            // that is not loaded from storage.
            val secureRandom = SecureRandom()
            val bArr = ByteArray(30)
            secureRandom.nextBytes(bArr)
            descriptorState = bArr.joinToString("", transform = HexByteFormatter)
            var auth: AuthModel? = null
            // The three reads are nested, so an AuthModel is built only when the access token,
            // refresh token and expiry are all present. Any missing one leaves tokenState null,
            // which isTokenValid treats as not valid.
            val accessToken = DataStoreControl.readSdkUserValue("access_token", controller)
            if (accessToken != null) {
                val refreshToken = DataStoreControl.readSdkUserValue("refresh_token", controller)
                if (refreshToken != null) {
                    val expiredStr = DataStoreControl.readSdkUserValue("expired", controller)
                    if (expiredStr != null) {
                        // an unparsable expiry leaves the stored token unset
                        val expiredAt = try {
                            // saveTokens stores the expiry as the decimal text of a millisecond
                            // Long, which is the form parseLong reads back here.
                            java.lang.Long.parseLong(expiredStr)
                        } catch (e: Exception) {
                            null
                        }
                        if (expiredAt != null) {
                            // expiredAt is the absolute millisecond time that saveTokens computed,
                            // and isTokenValid compares the clock against it.
                            auth = AuthModel(accessToken, refreshToken, expiredAt)
                        }
                    }
                }
            }
            this.tokenState = auth
        }
    }

    /**
     * Builds one link of a descriptor chain. context points to the enclosing store (null at the
     * root), and dataStore holds this level's descriptor, which matchesDescriptor compares
     * against. The list and the map are kept in tokenState and descriptorState.
     */
    constructor(
        parent: TripPlanStore?,
        descriptor: Descriptor,
        list: List<*>,
        map: Map<*, *>
    ) {
        this.context = parent
        this.dataStore = descriptor
        this.tokenState = list
        this.descriptorState = map
    }

    /**
     * Database role. context keeps the database for every loader, and each loader casts it back to
     * AppDatabase_Impl. The insert adapter and two statement objects built here fill the remaining
     * slots.
     */
    constructor(__db: AppDatabase_Impl) {
        this.context = __db
        this.dataStore = MultiEntityInsertAdapter(__db, 8)
        EntityDeleteUpdateAdapter(__db, 8)
        this.tokenState = TripSqlStatements(__db, 3)
        this.descriptorState = TripSqlStatements(__db, 4)
        TripSqlStatements(__db, 5)
    }

    /**
     * Fills each list in destinations, keyed by tips_id, with the t_schedule_destination rows for
     * that key. The caller must already have put an empty list under every key, because rows are
     * only added to lists that exist and the map never gains new keys.
     */
    fun loadScheduleDestinations(destinations: LongSparseArray<ArrayList<ScheduleDestEntity>>) {
        val size = destinations.size()
        // With no keys there is no query, and the caller's map is left as it was.
        if (size == 0) {
            return
        }
        // SQLite limits bound parameters, so large key sets are fetched in chunks
        if (size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Above the limit, the map is split into smaller maps and this method runs on each
            // one. For example, 2,500 keys become several calls, each binding no more than
            // MAX_BIND_PARAMETER_CNT ids, and the rows still reach the caller's lists.
            androidx.room.util.recursiveFetchLongSparseArray(destinations, true) { loadScheduleDestinations(it) }
            return
        }
        val _stringBuilder_id = StringBuilder()
        _stringBuilder_id.append("SELECT `content_id`,`tips_id`,`day`,`address`,`location_address`,`start_date`,`start_time`,`end_time`,`long_lat`,`price`,`cover`,`city`,`t_create_time`,`t_todo_count`,`t_poi_id`,`t_city_code`,`t_sort` FROM `t_schedule_destination` WHERE `tips_id` IN (")
        val _inputSize = destinations.size()
        // Appends one ? per key, so the _inputSize placeholders match the bindings below. Binding
        // starts at index 1 because SQLite parameters are 1-based.
        androidx.room.util.appendPlaceholders(_stringBuilder_id, _inputSize)
        _stringBuilder_id.append(")")
        // acquire is given the argument count, so the statement holds exactly one binding slot per
        // key.
        val _stmt = RoomSQLiteQuery.acquire(_stringBuilder_id.toString(), _inputSize)
        var _argIndex = 1
        for (i in 0 until destinations.size()) {
            // keyAt walks the keys in the map's sorted order. That order only has to fill every
            // placeholder; it does not decide the order of the returned rows.
            _stmt.bindLong(_argIndex, destinations.keyAt(i))
            _argIndex++
        }
        // The query runs against the database held in context, so this loader only works on an
        // instance built by the database constructor.
        val match2 = androidx.room.util.query(this.context as AppDatabase_Impl, _stmt, false, null)
        try {
            // The key column is found by name, while the values below are read by fixed positions
            // 0 to 16, which follow the SELECT list order. A result without a tips_id column
            // returns early and leaves every list empty.
            val _itemKeyIndex = androidx.room.util.getColumnIndex(match2, "tips_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (match2.moveToNext()) {
                // A row whose tips_id is not a key gets null here and is skipped. Several rows
                // with the same key all go into that key's list, in cursor order.
                val collection = destinations.get(match2.getLong(_itemKeyIndex))
                if (collection != null) {
                    val contentId = match2.getLong(0)
                    val tipsId = match2.getLong(1)
                    val day = match2.getInt(2)
                    val address = match2.getString(3)
                    // Only locationAddress, price, cover and city are checked with isNull. The
                    // other text columns are read directly and passed to the entity as they come.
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
            // Closing in finally also runs on the early return above, so the cursor never outlives
            // the call.
            match2.close()
        }
    }

    /**
     * Same batched lookup as loadScheduleDestinations, but keyed by plan_id against
     * t_schedule_flight. It fills the flight list that loadPlanTips put under each plan id.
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
        // Fifteen columns in this order. The positional reads 0 to 14 below must follow it
        // whenever the list changes.
        _stringBuilder_id.append("SELECT `id`,`plan_id`,`start_date`,`start_name`,`end_name`,`start_city_name`,`end_city_name`,`start_time`,`end_time`,`flight_number`,`boarding`,`price`,`remark`,`start_long_lat`,`end_long_lat` FROM `t_schedule_flight` WHERE `plan_id` IN (")
        val _inputSize = flights.size()
        androidx.room.util.appendPlaceholders(_stringBuilder_id, _inputSize)
        _stringBuilder_id.append(")")
        val _stmt = RoomSQLiteQuery.acquire(_stringBuilder_id.toString(), _inputSize)
        var _argIndex = 1
        val tmpMap_id = flights
        for (i in 0 until tmpMap_id.size()) {
            _stmt.bindLong(_argIndex, tmpMap_id.keyAt(i))
            _argIndex++
        }
        val match2 = androidx.room.util.query(this.context as AppDatabase_Impl, _stmt, false, null)
        try {
            // A result without a plan_id column returns before any row is read, which leaves every
            // flight list empty.
            val _itemKeyIndex = androidx.room.util.getColumnIndex(match2, "plan_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (match2.moveToNext()) {
                val tmpKey_id = flights.get(match2.getLong(_itemKeyIndex))
                if (tmpKey_id != null) {
                    val _tmpId_id: Long
                    _tmpId_id = match2.getLong(0)
                    val _tmpPlanId_id: Long
                    _tmpPlanId_id = match2.getLong(1)
                    val _tmpStartDate_id: String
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
                    // Columns 9 to 12 (flight_number, boarding, price, remark) may be NULL and
                    // then become null fields. The remaining columns are read without a check.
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
                    // The item is appended to the list the caller owns, so results appear in the
                    // caller's map without being returned.
                    tmpKey_id.add(_item_id)
                }
            }
        } finally {
            match2.close()
        }
    }

    /**
     * Hotel version of the batched loader. It binds each plan id from hotels and appends every
     * matching t_schedule_hotel row to that plan's list.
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
        // Ten columns. Only location_address at position 3 is checked for NULL, and type at
        // position 8 is the one integer field besides the two ids.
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
        val match2 = androidx.room.util.query(this.context as AppDatabase_Impl, _stmt, false, null)
        try {
            val _itemKeyIndex = androidx.room.util.getColumnIndex(match2, "plan_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (match2.moveToNext()) {
                // The row is looked up by its own plan_id value, and an unknown id gives null, so
                // the row is dropped.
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
     * Train version of the same loader: the same batching, binding and per-key append, over
     * t_schedule_train rows keyed by plan_id.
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
        // Positions 7 to 12 (train_number through remark) are the nullable ones below. The start
        // and end coordinates at 13 and 14 are read as plain strings.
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
        val match2 = androidx.room.util.query(this.context as AppDatabase_Impl, _stmt, false, null)
        try {
            val _itemKeyIndex = androidx.room.util.getColumnIndex(match2, "plan_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (match2.moveToNext()) {
                // Each row goes to the list of its own plan id, so one query serves every plan in
                // the map.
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
     * Unlike the list loaders, this replaces the value stored under each tips_id with the matching
     * TripTipsEntity. Keys with no matching row keep whatever value they already had.
     */
    fun loadTripTips(tripTips: LongSparseArray<TripTipsEntity>) {
        val size = tripTips.size()
        if (size == 0) {
            return
        }
        if (size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Passes false where the list loaders pass true. The only other difference from those
            // loaders is that each value here is a single entity, not a list.
            androidx.room.util.recursiveFetchLongSparseArray(tripTips, false) { loadTripTips(it) }
            return
        }
        val _stringBuilder_id = StringBuilder()
        // Seven columns. Column 6, t_delete, is handed to TripTipsEntity as its seventh argument.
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
        val match2 = androidx.room.util.query(this.context as AppDatabase_Impl, _stmt, false, null)
        try {
            val _itemKeyIndex = androidx.room.util.getColumnIndex(match2, "tips_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (match2.moveToNext()) {
                val tmpKey_id = match2.getLong(_itemKeyIndex)
                // containsKey guards the put, so rows for ids that were not asked for never add
                // new keys. If two rows share a tips_id, the later one overwrites the earlier
                // entity.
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
                    // put replaces the value for this key in the caller's map, and that is how the
                    // result reaches the caller.
                    tripTips.put(tmpKey_id, _item_id)
                }
            }
        } finally {
            match2.close()
        }
    }

    /**
     * Stores key → a new ReferenceItem, tied to the ReferenceQueue in tokenState, in the HashMap
     * held by dataStore. It is synchronized on the instance, the same lock removeReference takes
     * around its map access.
     */
    @Synchronized
    fun addReference(key: ReferenceKey, value: ReferenceValue) {
        val newItem = ReferenceItem(key, value, this.tokenState as ReferenceQueue<Any>)
        val references = this.dataStore as HashMap<ReferenceKey, ReferenceItem>
        val oldItem = references.put(key, newItem)
        // A previous item under the same key is displaced: its resource is dropped and clear is
        // called on it, so only the newest item per key keeps a resource.
        if (oldItem != null) {
            oldItem.resource = null
            oldItem.clear()
        }
    }

    /**
     * Reads the four slots as key size (context), tag size (dataStore), hash type (tokenState) and
     * variant (descriptorState), then builds Tink HmacParameters. Each missing slot throws its own
     * "is not set" message before any range check runs.
     */
    @Throws(GeneralSecurityException::class)
    fun buildParameters(): HashParameters {
        val keySize = this.context as Int?
            ?: throw GeneralSecurityException("key size is not set")
        val intValue = this.dataStore as Int?
            ?: throw GeneralSecurityException("tag size is not set")
        val hashType = this.tokenState as HashType?
            ?: throw GeneralSecurityException("hash type is not set")
        val hashType2 = this.descriptorState as HashParameters.Variant?
            ?: throw GeneralSecurityException("variant is not set")
        // A key under 16 bytes fails with InvalidAlgorithmParameterException, a subclass of
        // GeneralSecurityException, so callers that catch the declared type see it too.
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes",
                    this.context as Int?
                ))
        }
        // The tag must be at least 10 bytes and at most the chosen hash's output length: 20 for
        // SHA1, 28 for SHA224, 32 for SHA256, 48 for SHA384 and 64 for SHA512. For example, SHA256
        // with 32 passes and with 33 throws.
        if (intValue < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", intValue))
        } else if (hashType == HashType.SHA1) {
            if (intValue > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", this.dataStore as Int?
                    ))
            }
        } else if (hashType == HashType.SHA224) {
            if (intValue > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", this.dataStore as Int?
                    ))
            }
        } else if (hashType == HashType.SHA256) {
            if (intValue > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", this.dataStore as Int?
                    ))
            }
        } else if (hashType == HashType.SHA384) {
            if (intValue > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", this.dataStore as Int?
                    ))
            }
        } else if (hashType == HashType.SHA512) {
            if (intValue > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", this.dataStore as Int?
                    ))
            }
        } else {
            // Any hash type outside the five handled above is rejected here.
            throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
        }
        // This line is reached only when every check passed, and the builder receives the values
        // already checked above.
        return HashParameters.builder().setKeySizeBytes(keySize).setTagSizeBytes(intValue)
            .setHashType(hashType).setVariant(hashType2).build()
    }

    /**
     * Under the lock, removes the item's key from the map. Then, only for a cacheable item that
     * still holds a resource, it wraps that resource in a new ReferenceValue and registers it with
     * the ReferenceRegistry in descriptorState.
     */
    fun removeReference(item: ReferenceItem) {
        val resource = synchronized(this) {
            val references = this.dataStore as HashMap<ReferenceKey, ReferenceItem>
            references.remove(item.key)
            // These returns leave the whole method, so an item that is not cacheable, or has no
            // resource, is only removed and never registered.
            if (!item.isCacheable) return
            item.resource ?: return
        }
        // the released resource is handed back to the registry outside the lock
        val refValue = ReferenceValue(resource, true, false, item.key, this.descriptorState as ReferenceRegistry)
        (this.descriptorState as ReferenceRegistry).register(item.key, refValue)
    }

    /**
     * Finishes a nested visit. The delegate in dataStore ends first, then the one element of the
     * list in descriptorState is wrapped as a StoreEntry and appended. single() throws unless that
     * list holds exactly one element.
     */
    override fun visitEnd() {
        val storeDel = this.dataStore as StoreDelegate
        storeDel.visitEnd()
        val list = this.descriptorState as ArrayList<*>
        val value = StoreEntry(list.single() as StoreValue)
        // tokenState: the element list of the enclosing array visitor, as kotlin-reflect's visitArray keeps it
        (this.tokenState as ArrayList<Any?>).add(value)
    }

    /**
     * This and the visit methods below pass their arguments unchanged to the visitor in context
     * and return its result, adding no state of their own.
     */
    override fun visitAnnotation(name: Name?, owner: ClassId): StoreContract? {
        return (this.context as StoreDelegate).visitAnnotation(name, owner)
    }

    override fun visitArray(name: Name?): StoreState? {
        return (this.context as StoreDelegate).visitArray(name)
    }

    override fun visit(name: Name?, value: Any?) {
        (this.context as StoreDelegate).visit(name, value)
    }

    override fun visitClassLiteral(name: Name?, value: LiteralValue) {
        (this.context as StoreDelegate).visitClassLiteral(name, value)
    }

    override fun visitEnum(from: Name?, owner: ClassId, name: Name) {
        (this.context as StoreDelegate).visitEnum(from, owner, name)
    }

    /**
     * Reads the t_trip_plan row for planId inside a transaction, collects its keys, runs the four
     * list loaders and builds one PlanTips from the first row. It returns null when no row
     * matches.
     */
    fun loadPlanTips(planId: Long): PlanTips? {
        val _sql: String = "select * from t_trip_plan where plan_id=?"
        var _argIndex = 1
        var _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindLong(_argIndex, planId)
        val __db: RoomDatabase = this.context as AppDatabase_Impl
        val _cursor: Cursor
        // Throws when called inside a suspending transaction. The explicit transaction keeps the
        // plan row and its four child queries reading one consistent database state.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            _cursor = androidx.room.util.query(__db, _statement, true, null)
            try {
                // getColumnIndexOrThrow makes a missing column throw, while the loaders look their
                // key column up with getColumnIndex and just return.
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
                val _collectionDests: LongSparseArray<ArrayList<ScheduleDestEntity>> =
                    LongSparseArray<ArrayList<ScheduleDestEntity>>()
                val _collectionFlights: LongSparseArray<ArrayList<ScheduleFlightEntity>> =
                    LongSparseArray<ArrayList<ScheduleFlightEntity>>()
                val _collectionHotels: LongSparseArray<ArrayList<ScheduleHotelEntity>> =
                    LongSparseArray<ArrayList<ScheduleHotelEntity>>()
                val _collectionTrains: LongSparseArray<ArrayList<ScheduleTrainEntity>> =
                    LongSparseArray<ArrayList<ScheduleTrainEntity>>()
                // First pass: registers an empty list for every key before any loader runs,
                // destinations under tips_id and flights, hotels and trains under plan_id. This is
                // needed because the loaders only fill keys that already exist.
                while (_cursor.moveToNext()) {
                    val _tmpKey: Long = _cursor.getLong(_cursorIndexOfTipsId)
                    // containsKey stops a second row with the same key from replacing a list that
                    // is already registered.
                    if (_collectionDests.containsKey(_tmpKey) == false) {
                        _collectionDests.put(_tmpKey, ArrayList<ScheduleDestEntity>())
                    }
                    val __tmpKey: Long = _cursor.getLong(_cursorIndexOfPlanId)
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
                // Rewinds the cursor before the loaders run. The result is later read through
                // moveToFirst, so only the first row becomes the returned plan.
                _cursor.moveToPosition(-1)
                // The loaders run in this order against the same database, each with its own query
                // and cursor, while this cursor stays open.
                loadScheduleDestinations(_collectionDests)
                loadScheduleFlights(_collectionFlights)
                loadScheduleHotels(_collectionHotels)
                loadScheduleTrains(_collectionTrains)
                var _result: PlanTips? = null
                // An empty result leaves _result null, and the transaction is still marked
                // successful.
                if (_cursor.moveToFirst()) {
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
                    // The lists are fetched by the same keys the first pass registered. For the
                    // first row each get therefore finds a list, possibly empty, which is what the
                    // !! below relies on.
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
                // Marked successful only after every read has finished. An exception before this
                // point reaches endTransaction without it, so the transaction is rolled back.
                __db.setTransactionSuccessful()
                return _result
            } finally {
                // The cursor and the statement are released before the outer finally ends the
                // transaction, on both the return path and the exception path.
                _cursor.close()
                _statement.release()
            }
        } finally {
            __db.endTransaction()
        }

    }

    /**
     * Walks the parent chain through context. It returns true if this level's dataStore equals
     * descriptor or any ancestor's does, and false once the root, with a null context, is passed.
     * For a chain A→B→null where only B holds the descriptor, A recurses into B and returns true.
     */
    fun matchesDescriptor(descriptor: Descriptor): Boolean {
        if (dataStore != descriptor) {
            val parent = context as TripPlanStore?
            if (parent == null || !parent.matchesDescriptor(descriptor)) {
                return false
            }
        }
        return true
    }

    /**
     * Appends each permission from the flattened arrays to the list in context, skipping names
     * that containsPerm already finds there. Repeated calls therefore build one list without
     * duplicates, and an empty flattened result does nothing.
     */
    fun addPermissions(vararg args: Array<String>) {
        val flattenedList = PermissionUtils.flatten(*args)
        if (flattenedList.isEmpty()) return else {
            for (element in flattenedList as ArrayList<String>) {
                if (PermissionUtils.containsPerm(context as ArrayList<String>, element)) {}
                else (context as ArrayList<String>).add(element)
            }
        }
    }

    /**
     * The token is valid only with a stored AuthModel, a non-empty access token and the current
     * time strictly before expired. With expired at 5,000 ms, a check at 4,999 passes and a check
     * at 5,000 fails.
     */
    fun isTokenValid(): Boolean {
        val token = tokenState as AuthModel?
        val isValid = if (token != null) {
            if (token.accessToken.length > 0) {
                System.currentTimeMillis() < token.expired
            } else {
                false
            }
        } else {
            false
        }
        return isValid
    }

    /**
     * Permission-collector role: dataStore is the Context and context is the requested list. The
     * method fills the picker and debuggable caches, checks the request (strictly only in
     * debuggable apps), adds legacy companions, then either reports everything granted or starts a
     * request.
     */
    fun requestPermissions(callback: PermissionCallback) {
        // Without a Context the call does nothing, and the callback is never invoked.
        val context = dataStore as Context? ?: return
        if (this.tokenState as MediaPickerUtils? == null) {
            if (pickerCache == null) {
                val cache = MediaPickerUtils(8)
                pickerCache = cache
            }
            this.tokenState = pickerCache
        }
        val picker = tokenState as MediaPickerUtils
        // Works on a copy, so the companions added below never change the list built by
        // addPermissions.
        val permission = ArrayList(this.context as ArrayList<String>)
        if (this.descriptorState as Boolean? == null) {
            if (debuggableCache == null) {
                // 2 is ApplicationInfo.FLAG_DEBUGGABLE
                debuggableCache = (context.applicationInfo.flags and 2) != 0
            }
            descriptorState = debuggableCache
        }
        // In a debuggable app, every failed check throws. Otherwise the four early checks below
        // return silently, and the later manifest and combination checks are skipped entirely.
        val _debuggable = descriptorState as Boolean
        // findActivity must yield an activity that is neither finishing nor destroyed before
        // anything is requested.
        val _activity = PermissionUtils.findActivity(context)
        if (_activity == null) {
            if (_debuggable) throw IllegalArgumentException("The instance of the context must be an activity object")
            return
        }
        if (_activity.isFinishing) {
            if (_debuggable) throw IllegalStateException("The activity has been finishing, please manually determine the status of the activity")
            return
        }
        if (_activity.isDestroyed) {
            if (_debuggable) throw IllegalStateException(
                "The activity has been destroyed, please manually determine the status of the activity")
            return
        }
        if (permission.isEmpty()) {
            if (_debuggable) throw IllegalArgumentException("The requested permission cannot be empty")
            return
        }
        // Builds the allowed set from every String field of PermissionSdk by reflection, and each
        // requested name must be in that set. When PermissionSdk has no declared fields, the check
        // is skipped.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU && _debuggable) {
            val permissionList = ArrayList<String?>()
            val fields = PermissionSdk::class.java.declaredFields
            if (fields.isNotEmpty()) {
                for (field in fields) {
                    if (String::class.java == field.type) {
                        try {
                            // get(null) reads the field as a static one. A field that cannot be
                            // accessed is logged and left out of the allowed set.
                            permissionList.add(field.get(null) as String?)
                        } catch (e0: IllegalAccessException) {
                            e0.printStackTrace()
                        }
                    }
                }
                for (str in permission) {
                    if (!PermissionUtils.containsPerm(permissionList, str)) {
                        throw IllegalArgumentException("The " + str + " is not a dangerous permission or special permission, please do not request dynamically")
                    }
                }
            }
        }
        if (_debuggable) {
            // Each check below that inspects the manifest needs manifestInfo and is skipped when
            // it is null. The checks that only look at the request list still run.
            val manifestInfo = PermissionUtils.getManifestInfo(context)
            // Requesting ACCESS_MEDIA_LOCATION limits the request to the six media and storage
            // names listed. It also requires a read permission: READ_MEDIA_IMAGES,
            // READ_MEDIA_VIDEO or MANAGE_EXTERNAL_STORAGE when targeting 33 or later, and
            // READ_EXTERNAL_STORAGE or MANAGE_EXTERNAL_STORAGE below that.
            if (PermissionUtils.containsPerm(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
                for (str in permission) {
                    if (!PermissionUtils.inArray(str, arrayOf(
                            "android.permission.ACCESS_MEDIA_LOCATION",
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.MANAGE_EXTERNAL_STORAGE"))) {
                        throw IllegalArgumentException("Because it includes access media location permissions, do not apply for permissions unrelated to access media location")
                    }
                }
                if (context.applicationInfo.targetSdkVersion >= 33) {
                    if (!PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_IMAGES") && !PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_VIDEO") && !PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        throw IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                    }
                } else if (!PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE") && !PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    throw IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                }
            }

            // The storage rules apply once any of the six storage or media names is requested.
            // READ_EXTERNAL_STORAGE is refused outright for targetSdkVersion 33 and above.
            if (PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_IMAGES") ||
                PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_VIDEO") ||
                PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_AUDIO") ||
                PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE") ||
                PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE") ||
                PermissionUtils.containsPerm(permission, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                if (context.applicationInfo.targetSdkVersion >= 33 && PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE"))
                    throw IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO, rather than android.permission.READ_EXTERNAL_STORAGE")
                // When no media permission is requested, MANAGE_EXTERNAL_STORAGE may not be
                // combined with the old read/write pair. Without ACCESS_MEDIA_LOCATION, the app's
                // legacy-storage and ScopedStorage settings are then checked.
                if ((!PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_IMAGES") && !PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_VIDEO")) && !PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_AUDIO")) {
                    if (PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE") && (PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE") || PermissionUtils.containsPerm(permission, "android.permission.WRITE_EXTERNAL_STORAGE"))) {
                        throw IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
                    }
                    if (!PermissionUtils.containsPerm(permission, "android.permission.ACCESS_MEDIA_LOCATION") && manifestInfo != null) {
                        val application = manifestInfo.application as ManifestApplication?
                        if (application != null) {
                            var scopedStorage: Boolean
                            try {
                                // ScopedStorage is false when the meta-data bundle is missing,
                                // lacks the key, or the package lookup fails.
                                val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                                scopedStorage = if (metaData != null && metaData.containsKey("ScopedStorage")) {
                                    metaData.getBoolean("ScopedStorage")
                                } else {
                                    false
                                }
                            } catch (e1: PackageManager.NameNotFoundException) {
                                e1.printStackTrace()
                                scopedStorage = false
                            }
                            val targetSdkVersion = context.applicationInfo.targetSdkVersion
                            val legacyExternalStorage = application.requestLegacyExternalStorage
                            // From target Q on, a missing requestLegacyExternalStorage throws when
                            // MANAGE_EXTERNAL_STORAGE is requested or ScopedStorage is not true.
                            // For example, target 29 with no legacy flag, ScopedStorage true and
                            // only READ_EXTERNAL_STORAGE passes this check and the next one.
                            if (targetSdkVersion >= Build.VERSION_CODES.Q &&
                                !legacyExternalStorage && (
                                PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE") || !scopedStorage)
                            ) {
                                throw IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version")
                            }
                            // From target R on, a request without MANAGE_EXTERNAL_STORAGE requires
                            // the app to declare ScopedStorage true.
                            if (targetSdkVersion >= Build.VERSION_CODES.R &&
                                !PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE") && !scopedStorage
                            ) {
                                throw IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission")
                            }
                        }
                    }
                } else {
                    // When media permissions are requested, READ_EXTERNAL_STORAGE and
                    // MANAGE_EXTERNAL_STORAGE may not be added beside them.
                    if (PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE"))
                        throw IllegalArgumentException("If you have applied for media permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
                    if (PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE"))
                        throw IllegalArgumentException("Because the MANAGE_EXTERNAL_STORAGE permission range is very large, you can read media files with it, and there is no need to apply for additional media permissions.")
                }
            }
            // BODY_SENSORS_BACKGROUND needs BODY_SENSORS in the same request and cannot be
            // combined with ACCESS_BACKGROUND_LOCATION or ACCESS_MEDIA_LOCATION.
            if (PermissionUtils.containsPerm(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
                if (PermissionUtils.containsPerm(permission, "android.permission.BODY_SENSORS_BACKGROUND") && !PermissionUtils.containsPerm(permission, "android.permission.BODY_SENSORS"))
                    throw IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS")
                for (str in permission) {
                    if (PermissionUtils.equalsPerm(str, "android.permission.ACCESS_BACKGROUND_LOCATION"))
                        throw IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_BACKGROUND_LOCATION at the same time is not supported")
                    if (PermissionUtils.equalsPerm(str, "android.permission.ACCESS_MEDIA_LOCATION"))
                        throw IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_MEDIA_LOCATION at the same time is not supported")
                }
            }
            // With background location, every requested name must be one of the three location
            // permissions, and asking for coarse location requires fine location too. Background
            // location on its own passes.
            if (PermissionUtils.containsPerm(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                if (PermissionUtils.containsPerm(permission, "android.permission.ACCESS_COARSE_LOCATION") && !PermissionUtils.containsPerm(permission, "android.permission.ACCESS_FINE_LOCATION"))
                    throw IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION")
                for (str in permission) {
                    if (!PermissionUtils.inArray(str, arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION")))
                        throw IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location")
                }
            }
            // At least one manifest activity must have supportsPip. The error names the calling
            // activity by its class name with the package text removed, so app.demo.MainActivity
            // in package app.demo gives .MainActivity.
            if (PermissionUtils.containsPerm(permission, "android.permission.PICTURE_IN_PICTURE") && manifestInfo != null) {
                val activities = manifestInfo.activities as ArrayList<ManifestActivity>
                var i = 0
                while (true) {
                    if (i >= activities.size) {
                        val replace = _activity.javaClass.name.replace(_activity.packageName, "")
                        throw IllegalArgumentException(
                            "No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\"" +
                                replace + "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml")
                    }
                    if (activities[i].supportsPip) {
                        break
                    }
                    i++
                }
            }
            // Scans the manifest services until one declares the notification-listener permission,
            // and throws if none does.
            if (PermissionUtils.containsPerm(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE") && manifestInfo != null) {
                val services = manifestInfo.services as ArrayList<ManifestService>
                var i = 0
                while (true) {
                    if (i >= services.size) {
                        throw IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml")
                    }
                    if (TextUtils.equals(services[i].permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                        break
                    }
                    i++
                }
            }
            // Applies only when BLUETOOTH_SCAN or NEARBY_WIFI_DEVICES is requested without fine
            // location. The first matching uses-permission entry that lacks the neverForLocation
            // flag throws. The suggested manifest line repeats its maxSdkVersion unless that value
            // is Int.MAX_VALUE.
            if ((PermissionUtils.containsPerm(permission, "android.permission.BLUETOOTH_SCAN") || PermissionUtils.containsPerm(permission, "android.permission.NEARBY_WIFI_DEVICES")) && !PermissionUtils.containsPerm(permission, "android.permission.ACCESS_FINE_LOCATION") && manifestInfo != null) {
                for (item in manifestInfo.permissions as ArrayList<ManifestPermission>) {
                    if (!PermissionUtils.inArray(item.name, arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.NEARBY_WIFI_DEVICES")) ||
                        (item.usesPermissionFlags and ManifestPermission.neverForLocationFlag) != 0) {
                        continue
                    }
                    val str = if (item.maxSdkVersion != Int.MAX_VALUE) {
                        "android:maxSdkVersion=\"" + item.maxSdkVersion + "\" "
                    } else {
                        ""
                    }
                    val sb = StringBuilder("If your app doesn't use ")
                    sb.append(item.name)
                    sb.append(" to get physical location, please change the <uses-permission android:name=\"")
                    sb.append(item.name)
                    sb.append("\" ")
                    sb.append(str)
                    sb.append("/> node in the manifest file to <uses-permission android:name=\"")
                    sb.append(item.name)
                    sb.append("\" android:usesPermissionFlags=\"neverForLocation\" ")
                    sb.append(str)
                    sb.append("/> node, if your app need use ")
                    sb.append(item.name)
                    sb.append(" to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions")
                    throw IllegalArgumentException(sb.toString())
                }
            }
            // READ_MEDIA_VISUAL_USER_SELECTED must come with READ_MEDIA_IMAGES or
            // READ_MEDIA_VIDEO.
            if (PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") &&
                !PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_IMAGES") &&
                !PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_VIDEO")) {
                throw IllegalArgumentException("You cannot request the android.permission.READ_MEDIA_VISUAL_USER_SELECTED permission alone. must add either android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO permission, or maybe both")
            }

            // Each name needs a minimum targetSdkVersion: 33 for READ_MEDIA_VISUAL_USER_SELECTED,
            // M for the three Bluetooth names, and otherwise its PermissionDefs.versions entry, or
            // 0 if it has none. A target of 30 requesting READ_MEDIA_VISUAL_USER_SELECTED fails
            // because 30 < 33.
            for (str in permission) {
                val c0: Int
                if (PermissionUtils.equalsPerm(str, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"))
                    c0 = 33
                else if (PermissionUtils.inArray(str, arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE")))
                    c0 = Build.VERSION_CODES.M
                else {
                    val integer = PermissionDefs.versions[str] as Int?
                    c0 = if (integer != null) integer else 0
                }
                if (context.applicationInfo.targetSdkVersion < c0)
                    throw IllegalStateException("Request " + str + " permission, The targetSdkVersion SDK must be " + c0 + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission")
            }
            // An empty manifest list throws first. Then every non-exempt name is passed to
            // PermissionSdk.addManifestPermission with the registered entries and a max SDK of
            // Int.MAX_VALUE, followed by companion names for some permissions.
            if (manifestInfo != null) {
                val registered = manifestInfo.permissions as ArrayList<ManifestPermission>
                if (registered.isEmpty()) throw IllegalStateException("No permissions are registered in the AndroidManifest.xml file")
                val minSdkVersion = context.applicationInfo.minSdkVersion
                for (str in permission) {
                    if (!PermissionUtils.containsPerm(PermissionDefs.exempt, str)) {
                        PermissionSdk.addManifestPermission(str, Int.MAX_VALUE, registered)
                        if (PermissionUtils.equalsPerm(str, "android.permission.BODY_SENSORS_BACKGROUND")) {
                            PermissionSdk.addManifestPermission("android.permission.BODY_SENSORS", Int.MAX_VALUE, registered)
                        } else if (PermissionUtils.equalsPerm(str, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            // Background location brings in fine location, capped at R when
                            // targeting 31 or above and uncapped below. From 31 on, it also brings
                            // in coarse location.
                            if (context.applicationInfo.targetSdkVersion >= 31) {
                                PermissionSdk.addManifestPermission("android.permission.ACCESS_FINE_LOCATION", Build.VERSION_CODES.R, registered)
                                PermissionSdk.addManifestPermission("android.permission.ACCESS_COARSE_LOCATION", Int.MAX_VALUE, registered)
                            } else {
                                PermissionSdk.addManifestPermission("android.permission.ACCESS_FINE_LOCATION", Int.MAX_VALUE, registered)
                            }
                        } else if (PermissionUtils.equalsPerm(str, "com.android.permission.GET_INSTALLED_APPS")) {
                            PermissionSdk.addManifestPermission("android.permission.QUERY_ALL_PACKAGES", Int.MAX_VALUE, registered)
                        } else {
                            // Other names get legacy companions only when minSdkVersion is below
                            // their PermissionDefs version, and an unmapped name counts as 0, so
                            // it never gets one. For example, a name mapped to 31 with
                            // minSdkVersion 31 continues here; the name itself was already passed
                            // above.
                            val integer = PermissionDefs.versions[str] as Int?
                            if (minSdkVersion >= (integer ?: 0))
                                continue
                            if (PermissionUtils.inArray(str, arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"))) {
                                PermissionSdk.addManifestPermission("android.permission.READ_EXTERNAL_STORAGE", Build.VERSION_CODES.S_V2, registered)
                            } else if (PermissionUtils.equalsPerm(str, "android.permission.NEARBY_WIFI_DEVICES")) {
                                PermissionSdk.addManifestPermission("android.permission.ACCESS_FINE_LOCATION", Build.VERSION_CODES.S_V2, registered)
                            } else if (PermissionUtils.equalsPerm(str, "android.permission.BLUETOOTH_SCAN")) {
                                PermissionSdk.addManifestPermission("android.permission.BLUETOOTH_ADMIN", Build.VERSION_CODES.R, registered)
                                PermissionSdk.addManifestPermission("android.permission.ACCESS_FINE_LOCATION", Build.VERSION_CODES.R, registered)
                            } else if (PermissionUtils.equalsPerm(str, "android.permission.BLUETOOTH_CONNECT")) {
                                PermissionSdk.addManifestPermission("android.permission.BLUETOOTH", Build.VERSION_CODES.R, registered)
                            } else if (PermissionUtils.equalsPerm(str, "android.permission.BLUETOOTH_ADVERTISE")) {
                                PermissionSdk.addManifestPermission("android.permission.BLUETOOTH_ADMIN", Build.VERSION_CODES.R, registered)
                            } else if (PermissionUtils.equalsPerm(str, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                PermissionSdk.addManifestPermission("android.permission.READ_EXTERNAL_STORAGE", Build.VERSION_CODES.Q, registered)
                                PermissionSdk.addManifestPermission("android.permission.WRITE_EXTERNAL_STORAGE", Build.VERSION_CODES.Q, registered)
                            } else if (PermissionUtils.equalsPerm(str, "android.permission.READ_PHONE_NUMBERS")) {
                                PermissionSdk.addManifestPermission("android.permission.READ_PHONE_STATE", Build.VERSION_CODES.N_MR1, registered)
                            }
                        }
                    }
                }
            }
        }
        // older platforms need the legacy permissions that the newer ones replaced
        if (!PermissionSdk.isApi33OrHigher()) {
            // Each addition first checks containsPerm, so a companion that is already requested is
            // never added twice.
            if (PermissionUtils.containsPerm(permission, "android.permission.POST_NOTIFICATIONS") && !PermissionUtils.containsPerm(permission, "android.permission.NOTIFICATION_SERVICE")) permission.add("android.permission.NOTIFICATION_SERVICE")
            if (PermissionUtils.containsPerm(permission, "android.permission.NEARBY_WIFI_DEVICES") && !PermissionUtils.containsPerm(permission, "android.permission.ACCESS_FINE_LOCATION")) permission.add("android.permission.ACCESS_FINE_LOCATION")
            if ((PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_IMAGES") || PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_VIDEO") || PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_AUDIO")) && !PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE")) permission.add("android.permission.READ_EXTERNAL_STORAGE")
        }
        // When isApi31OrHigher is false, BLUETOOTH_SCAN also brings in ACCESS_FINE_LOCATION.
        if (!PermissionSdk.isApi31OrHigher() && PermissionUtils.containsPerm(permission, "android.permission.BLUETOOTH_SCAN") && !PermissionUtils.containsPerm(permission, "android.permission.ACCESS_FINE_LOCATION")) permission.add("android.permission.ACCESS_FINE_LOCATION")
        // When isApi30OrHigher is false, MANAGE_EXTERNAL_STORAGE is backed by both the read and
        // the write storage permissions, each added only if missing.
        if (PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE") && !PermissionSdk.isApi30OrHigher()) {
            if (!PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE"))
                permission.add("android.permission.READ_EXTERNAL_STORAGE")
            if (!PermissionUtils.containsPerm(permission, "android.permission.WRITE_EXTERNAL_STORAGE"))
                permission.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        // When isApi29OrHigher is false, ACTIVITY_RECOGNITION brings in BODY_SENSORS.
        if (!PermissionSdk.isApi29OrHigher() && PermissionUtils.containsPerm(permission, "android.permission.ACTIVITY_RECOGNITION") &&
            !PermissionUtils.containsPerm(permission, "android.permission.BODY_SENSORS")) permission.add("android.permission.BODY_SENSORS")
        // If the widened list is already granted, the callback receives it with true and no
        // request starts. Otherwise PermissionRequest runs with the activity, the list and the
        // shared picker.
        if (PermissionChecker.allGranted(context, permission)) {
            callback.onAllGranted(permission, true)
            return
        }
        PermissionRequest.start(_activity, permission, picker, callback)
    }

    /**
     * Reads access_token, refresh_token and expires_in from the JSON and turns the lifetime into
     * an absolute millisecond time. It then writes all three under sdk_user_-prefixed keys and
     * only afterwards replaces tokenState. A missing key throws JSONException before anything is
     * written.
     */
    @Throws(JSONException::class)
    fun saveTokens(jsonObject: JSONObject) {
        val accessToken = jsonObject.getString("access_token")
        val refreshToken = jsonObject.getString("refresh_token")
        // expires_in of 3,600 with the clock at 1,000 ms gives 3,600 × 1,000 + 1,000 = 3,601,000
        // ms, the value isTokenValid compares against.
        val expiredAt = jsonObject.getLong("expires_in") * 1000 + System.currentTimeMillis()
        val tokens = AuthModel(accessToken, refreshToken, expiredAt)
        val sdkUserStore = dataStore as DataStoreControl
        val pairs = arrayOf(
            Pair("access_token", accessToken),
            Pair("refresh_token", refreshToken),
            Pair("expired", expiredAt)
        )
        val values = mapOf(*pairs) as Map<*, *>
        val editor = sdkUserStore.getPreferences(sdkUserStore.context as Context).edit()
        for (entry in values.entries) {
            // Every value, including the Long expiry, is stored with toString under "sdk_user_"
            // plus its key, for example sdk_user_expired.
            editor.putString("sdk_user_" + (entry.key as String), entry.value.toString())
        }
        editor.apply()
        // tokenState is set after the editor is applied, so the in-memory token matches what was
        // just written.
        this.tokenState = tokens
    }
}
