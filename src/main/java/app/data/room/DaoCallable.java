/*
 * Wraps one Room database operation as a Callable, with the operation picked by an integer code,
 * so it can be handed to any code that invokes Callable.call(). The constructor stores a receiver
 * DAO implementation, an argument and the code. call() switches on the code, casts the receiver
 * and argument to the types that case expects, and then runs either a cursor read or a write
 * inside a transaction. Reads build a list of entities or a single entity from column indexes
 * looked up by name, and they close the cursor and release the query in a finally block. Writes
 * begin a transaction on the receiver's database, mark it successful only after the write returns,
 * and end it in a finally block; they return generated ids, a row count or Kotlin's Unit.
 */
package app.data.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldevex.app.todo.TodoEntity;
import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.dao.CityEntity;
import com.seldevex.datasource.local.entities.CheckListTemplateEntity;
import com.seldevex.datasource.local.entities.CheckListTypeEntity;
import com.seldevex.datasource.local.entities.PlaceExtendEntity;
import com.seldevex.datasource.local.entities.ScheduleDestEntity;
import com.seldevex.datasource.local.entities.ScheduleFlightEntity;
import com.seldevex.datasource.local.entities.ScheduleHotelEntity;
import com.seldevex.datasource.local.entities.ScheduleTrainEntity;
import com.seldevex.datasource.local.entities.TripDestinationCity;
import com.seldevex.datasource.local.entities.TripPlanEntity;
import com.seldevex.datasource.local.entities.TripTipsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


import app.backup.TripTipsDaoImpl;
import app.backup.DestinationCityDaoImpl;
import app.backup.ScheduleHotelDaoImpl;
import app.backup.DestinationDaoImpl;
import app.backup.ScheduleFlightDaoImpl;
import app.backup.TripPlanDaoImpl;
import app.backup.TripSqlStatements;

import app.entity.ImageEntity;

import app.report.BookmarkDaoImpl;
import app.report.CheckDaoImpl;
import app.report.ImageDao;
import app.report.PlaceExtendDao;
import app.report.LocationLogDaoImpl;
import app.report.RemoteConfigDao;
import app.report.ScheduleDaoImpl;
import app.report.CityDaoImpl;
import app.report.TrainDaoImpl;
import kotlin.Unit;

/**
 * Implements the raw Callable type, so call() returns Object and callers must cast the result to
 * what the chosen kind produces: a List, an entity or null, an Integer, a Long, or Kotlin's Unit
 * singleton standing for no value.
 */
public final class DaoCallable implements Callable {
    // Selects which DAO operation call() runs on receiver with argument.
    public final int kind;
    /**
     * DAO implementation whose database and adapters the chosen kind uses; its runtime class must
     * match the class that kind casts to, or call() throws ClassCastException before the database
     * is touched.
     */
    public final Object receiver;
    /**
     * Input for the operation: a prepared RoomSQLiteQuery for the read kinds, an entity or a list
     * of entities for inserts, updates and entity deletes, or a String bound into a pooled
     * statement for kinds 10, 15 and 17.
     */
    public final Object argument;

    /**
     * Parameters arrive in receiver, argument, kind order, which differs from the field order
     * above; receiver and argument are both Object, so swapping them still compiles and fails only
     * at the cast inside call().
     */
    public DaoCallable(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Each case returns from inside its try, so the finally blocks run after the result is
     * computed but before it reaches the caller. Nothing is caught here, so exceptions from Room
     * or SQLite, and failed casts, propagate out of call().
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Codes 0 to 28 each select their own case; any other value, including a negative one,
        // falls through to the default train read, so an unknown code is not rejected and instead
        // needs a TrainDaoImpl receiver.
        switch (this.kind) {
            case 0:
                TodoAdapters todoAdapters = (TodoAdapters) this.receiver;
                RoomSQLiteQuery todoQuery = (RoomSQLiteQuery) this.argument;
                // maybeCopy is false and no cancellation signal is passed, so rows are read from
                // the live cursor and this read cannot be cancelled through this path.
                Cursor todoCursor = DBUtil.query(todoAdapters.database, todoQuery, false, null);
                try {
                    // Column indexes are resolved by name once, before the loop.
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // absent, so the query must select id, t_link_id, t_title and t_content under
                    // exactly these names.
                    int todoIdIndex = CursorUtil.getColumnIndexOrThrow(todoCursor, "id");
                    int todoLinkIdIndex = CursorUtil.getColumnIndexOrThrow(todoCursor, "t_link_id");
                    int todoTitleIndex = CursorUtil.getColumnIndexOrThrow(todoCursor, "t_title");
                    int todoContentIndex = CursorUtil.getColumnIndexOrThrow(todoCursor, "t_content");
                    // Presizing the list to the row count avoids growth while rows are added; a
                    // three-row result starts with capacity 3 and fills it exactly.
                    ArrayList todos = new ArrayList(todoCursor.getCount());
                    while (todoCursor.moveToNext()) {
                        // Values go to the constructor by position: id, t_link_id, t_title,
                        // t_content. Reordering the two long reads or the two string reads would
                        // still compile but would swap fields.
                        todos.add(new TodoEntity(todoCursor.getLong(todoIdIndex), todoCursor.getLong(todoLinkIdIndex), todoCursor.getString(todoTitleIndex), todoCursor.getString(todoContentIndex)));
                    }
                    return todos;
                } finally {
                    // Runs whether the read finishes or throws. The cursor is closed and then the
                    // query is released back to Room's shared query pool, so the caller must not
                    // use that RoomSQLiteQuery again after call().
                    todoCursor.close();
                    todoQuery.release();
                }
            case 1:
                // Kind 1 inserts a list of destinations in one transaction and returns their
                // generated row ids in argument order; the argument must be an ArrayList, not just
                // any List, or the cast fails.
                DestinationDaoImpl driveUploadRequest = (DestinationDaoImpl) this.receiver;
                AppDatabase_Impl requestDatabase = driveUploadRequest.database;
                // beginTransaction sits before the try so that endTransaction in the finally block
                // runs only for a transaction that actually began.
                requestDatabase.beginTransaction();
                try {
                    List requestIds = driveUploadRequest.insertAdapter.insertAndReturnIdsList((ArrayList) this.argument);
                    // Marking success only after the insert returns means an exception from any
                    // row skips this line, and endTransaction then rolls the whole batch back
                    // instead of keeping a partial list.
                    requestDatabase.setTransactionSuccessful();
                    return requestIds;
                } finally {
                    requestDatabase.endTransaction();
                }
            case 2:
                // Kind 2 deletes one ScheduleDestEntity through the delete adapter inside a
                // transaction; any value handle produces is not used, and Unit is returned.
                DestinationDaoImpl driveUploadRequest2 = (DestinationDaoImpl) this.receiver;
                AppDatabase_Impl destDatabase = driveUploadRequest2.database;
                destDatabase.beginTransaction();
                try {
                    driveUploadRequest2.deleteAdapter.handle((ScheduleDestEntity) this.argument);
                    destDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    destDatabase.endTransaction();
                }
            case 3:
                // Kind 3 updates a list of destinations and returns the count handleMultiple
                // reports, boxed into an Integer because call() returns Object.
                DestinationDaoImpl driveUploadRequest3 = (DestinationDaoImpl) this.receiver;
                AppDatabase_Impl destListDatabase = driveUploadRequest3.database;
                destListDatabase.beginTransaction();
                try {
                    int updatedDestCount = driveUploadRequest3.updateAdapter.handleMultiple((List) this.argument);
                    destListDatabase.setTransactionSuccessful();
                    return Integer.valueOf(updatedDestCount);
                } finally {
                    destListDatabase.endTransaction();
                }
            case 4:
                // Kind 4 reads at most one flight. Only the first row is used and any further rows
                // are ignored; a result with no rows returns null, so callers must handle a
                // missing flight.
                ScheduleFlightDaoImpl scheduleDao = (ScheduleFlightDaoImpl) this.receiver;
                AppDatabase_Impl flightDatabase = scheduleDao.database;
                RoomSQLiteQuery flightQuery = (RoomSQLiteQuery) this.argument;
                Cursor flightCursor = DBUtil.query(flightDatabase, flightQuery, false, null);
                try {
                    // Every named column must be present in the query result or the lookup throws,
                    // even the optional ones such as flight_number and remark that may hold SQL
                    // NULL.
                    int flightIdIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "id");
                    int flightPlanIdIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "plan_id");
                    int flightStartDateIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "start_date");
                    int flightStartNameIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "start_name");
                    int flightEndNameIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "end_name");
                    int flightStartCityIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "start_city_name");
                    int flightEndCityIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "end_city_name");
                    int flightStartTimeIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "start_time");
                    int flightEndTimeIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "end_time");
                    int flightNumberIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "flight_number");
                    int flightBoardingIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "boarding");
                    int flightPriceIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "price");
                    int flightRemarkIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "remark");
                    int flightStartLongLatIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "start_long_lat");
                    int flightEndLongLatIndex = CursorUtil.getColumnIndexOrThrow(flightCursor, "end_long_lat");
                    // Both start as null. The entity stays null when moveToFirst finds no row, and
                    // flightRemark stays null when the remark column holds SQL NULL.
                    ScheduleFlightEntity scheduleFlightEntity = null;
                    String flightRemark = null;
                    if (flightCursor.moveToFirst()) {
                        long flightId = flightCursor.getLong(flightIdIndex);
                        long flightPlanId = flightCursor.getLong(flightPlanIdIndex);
                        String flightStartDate = flightCursor.getString(flightStartDateIndex);
                        String flightStartName = flightCursor.getString(flightStartNameIndex);
                        String flightEndName = flightCursor.getString(flightEndNameIndex);
                        String flightStartCity = flightCursor.getString(flightStartCityIndex);
                        String flightEndCity = flightCursor.getString(flightEndCityIndex);
                        String flightStartTime = flightCursor.getString(flightStartTimeIndex);
                        String flightEndTime = flightCursor.getString(flightEndTimeIndex);
                        // flight_number, boarding, price and remark get an isNull check and become
                        // Java null. The other text columns are read with getString directly,
                        // without that check.
                        String flightNumber = flightCursor.isNull(flightNumberIndex) ? null : flightCursor.getString(flightNumberIndex);
                        String flightBoarding = flightCursor.isNull(flightBoardingIndex) ? null : flightCursor.getString(flightBoardingIndex);
                        String flightPrice = flightCursor.isNull(flightPriceIndex) ? null : flightCursor.getString(flightPriceIndex);
                        if (!flightCursor.isNull(flightRemarkIndex)) {
                            flightRemark = flightCursor.getString(flightRemarkIndex);
                        }
                        // The constructor call is positional, and the two long-lat columns are
                        // read inline as its last two arguments, start before end.
                        scheduleFlightEntity = new ScheduleFlightEntity(flightId, flightPlanId, flightStartDate, flightStartName, flightEndName, flightStartCity, flightEndCity, flightStartTime, flightEndTime, flightNumber, flightBoarding, flightPrice, flightRemark, flightCursor.getString(flightStartLongLatIndex), flightCursor.getString(flightEndLongLatIndex));
                    }
                    return scheduleFlightEntity;
                } finally {
                    flightCursor.close();
                    flightQuery.release();
                }
            case 5:
                // Kind 5 inserts a list of flights through secondaryInsertAdapter rather than the
                // adapter named insertAdapter, and returns their new row ids. If any insert fails,
                // the whole list is rolled back.
                ScheduleFlightDaoImpl scheduleDao2 = (ScheduleFlightDaoImpl) this.receiver;
                AppDatabase_Impl scheduleDatabase = scheduleDao2.database;
                scheduleDatabase.beginTransaction();
                try {
                    List scheduleIds = scheduleDao2.secondaryInsertAdapter.insertAndReturnIdsList((List) this.argument);
                    scheduleDatabase.setTransactionSuccessful();
                    return scheduleIds;
                } finally {
                    scheduleDatabase.endTransaction();
                }
            case 6:
                // Kind 6 reads at most one hotel under the same single-row rule as kind 4: the
                // first row only, or null when there is none.
                ScheduleHotelDaoImpl daoHolder = (ScheduleHotelDaoImpl) this.receiver;
                AppDatabase_Impl hotelDatabase = daoHolder.database;
                RoomSQLiteQuery hotelQuery = (RoomSQLiteQuery) this.argument;
                Cursor hotelCursor = DBUtil.query(hotelDatabase, hotelQuery, false, null);
                try {
                    int hotelIdIndex = CursorUtil.getColumnIndexOrThrow(hotelCursor, "id");
                    int hotelPlanIdIndex = CursorUtil.getColumnIndexOrThrow(hotelCursor, "plan_id");
                    int hotelAddressIndex = CursorUtil.getColumnIndexOrThrow(hotelCursor, "address");
                    int hotelLocationAddressIndex = CursorUtil.getColumnIndexOrThrow(hotelCursor, "location_address");
                    int hotelStartDateIndex = CursorUtil.getColumnIndexOrThrow(hotelCursor, "start_date");
                    int hotelPhoneIndex = CursorUtil.getColumnIndexOrThrow(hotelCursor, "phone");
                    int hotelPriceIndex = CursorUtil.getColumnIndexOrThrow(hotelCursor, "price");
                    int hotelRemarkIndex = CursorUtil.getColumnIndexOrThrow(hotelCursor, "remark");
                    int hotelTypeIndex = CursorUtil.getColumnIndexOrThrow(hotelCursor, "type");
                    int hotelLongLatIndex = CursorUtil.getColumnIndexOrThrow(hotelCursor, "long_lat");
                    ScheduleHotelEntity scheduleHotelEntity = null;
                    // location_address is the only hotel column with a null check. address,
                    // start_date, phone, price, remark and long_lat go through getString directly,
                    // and type is read as an int.
                    String hotelLocationAddress = null;
                    if (hotelCursor.moveToFirst()) {
                        long hotelId = hotelCursor.getLong(hotelIdIndex);
                        long hotelPlanId = hotelCursor.getLong(hotelPlanIdIndex);
                        String hotelAddress = hotelCursor.getString(hotelAddressIndex);
                        if (!hotelCursor.isNull(hotelLocationAddressIndex)) {
                            hotelLocationAddress = hotelCursor.getString(hotelLocationAddressIndex);
                        }
                        // The arguments are passed by position, so their order must match
                        // ScheduleHotelEntity's constructor. The int type sits between remark and
                        // long_lat.
                        scheduleHotelEntity = new ScheduleHotelEntity(hotelId, hotelPlanId, hotelAddress, hotelLocationAddress, hotelCursor.getString(hotelStartDateIndex), hotelCursor.getString(hotelPhoneIndex), hotelCursor.getString(hotelPriceIndex), hotelCursor.getString(hotelRemarkIndex), hotelCursor.getInt(hotelTypeIndex), hotelCursor.getString(hotelLongLatIndex));
                    }
                    return scheduleHotelEntity;
                } finally {
                    hotelCursor.close();
                    hotelQuery.release();
                }
            case 7:
                // Kind 7 inserts a list of hotels through upsertAdapter's insertAndReturnIdsList
                // and returns the new ids as a List in argument order.
                ScheduleHotelDaoImpl daoHolder2 = (ScheduleHotelDaoImpl) this.receiver;
                AppDatabase_Impl holderDatabase = daoHolder2.database;
                holderDatabase.beginTransaction();
                try {
                    List holderIds = daoHolder2.upsertAdapter.insertAndReturnIdsList((List) this.argument);
                    holderDatabase.setTransactionSuccessful();
                    return holderIds;
                } finally {
                    holderDatabase.endTransaction();
                }
            case 8:
                // Kind 8 casts the database field to AppDatabase_Impl and the adapter field to
                // MultiEntityInsertAdapter, so both fields must hold those runtime types for this
                // case to run.
                DestinationCityDaoImpl cityDao = (DestinationCityDaoImpl) this.receiver;
                RoomDatabase cityDatabase = (AppDatabase_Impl) cityDao.database;
                cityDatabase.beginTransaction();
                try {
                    List cityIds = ((MultiEntityInsertAdapter) cityDao.insertAdapter).insertAndReturnIdsList((List) this.argument);
                    cityDatabase.setTransactionSuccessful();
                    return cityIds;
                } finally {
                    cityDatabase.endTransaction();
                }
            case 9:
                // Kind 9 reads every destination-city row. An empty result gives an empty list
                // rather than null.
                DestinationCityDaoImpl cityDao2 = (DestinationCityDaoImpl) this.receiver;
                AppDatabase_Impl destinationDatabase = (AppDatabase_Impl) cityDao2.database;
                RoomSQLiteQuery destinationQuery = (RoomSQLiteQuery) this.argument;
                Cursor destinationCursor = DBUtil.query(destinationDatabase, destinationQuery, false, null);
                try {
                    int destinationIdIndex = CursorUtil.getColumnIndexOrThrow(destinationCursor, "id");
                    int destinationCityNameIndex = CursorUtil.getColumnIndexOrThrow(destinationCursor, "city_name");
                    int destinationCityCodeIndex = CursorUtil.getColumnIndexOrThrow(destinationCursor, "city_code");
                    int destinationTemperatureIndex = CursorUtil.getColumnIndexOrThrow(destinationCursor, "temperature");
                    int destinationWeatherIndex = CursorUtil.getColumnIndexOrThrow(destinationCursor, "weather");
                    int destinationUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(destinationCursor, "last_update_time");
                    int destinationTipsIdIndex = CursorUtil.getColumnIndexOrThrow(destinationCursor, "tips_id");
                    int destinationDayIndex = CursorUtil.getColumnIndexOrThrow(destinationCursor, "day");
                    // Presized to the row count, as in kind 0.
                    ArrayList destinations = new ArrayList(destinationCursor.getCount());
                    while (destinationCursor.moveToNext()) {
                        long destinationId = destinationCursor.getLong(destinationIdIndex);
                        String destinationCityName = destinationCursor.getString(destinationCityNameIndex);
                        String destinationCityCode = destinationCursor.getString(destinationCityCodeIndex);
                        // temperature and weather are the only columns given null checks.
                        // last_update_time and tips_id are read as longs, and day is read as an
                        // int.
                        destinations.add(new TripDestinationCity(destinationId, destinationCityName, destinationCityCode, destinationCursor.isNull(destinationTemperatureIndex) ? null : destinationCursor.getString(destinationTemperatureIndex), destinationCursor.isNull(destinationWeatherIndex) ? null : destinationCursor.getString(destinationWeatherIndex), destinationCursor.getLong(destinationUpdateTimeIndex), destinationCursor.getLong(destinationTipsIdIndex), destinationCursor.getInt(destinationDayIndex)));
                    }
                    return destinations;
                } finally {
                    destinationCursor.close();
                    destinationQuery.release();
                }
            case 10:
                // Kind 10 runs a pooled statement that takes one parameter. The argument String is
                // bound to parameter 1, because SQLite parameters are numbered from 1, and the
                // number of rows affected is returned as an Integer.
                TripPlanDaoImpl tripPlanStore = (TripPlanDaoImpl) this.receiver;
                TripSqlStatements tripSqlStatements = tripPlanStore.updateUidStatement;
                RoomDatabase planDatabase = tripPlanStore.database;
                // acquire hands out a statement that belongs to the pool until release. The
                // release sits in the outer finally, so it runs after endTransaction whether the
                // statement succeeds or throws.
                SupportSQLiteStatement planStatement = tripSqlStatements.acquire();
                planStatement.bindString(1, (String) this.argument);
                try {
                    // The transaction is nested inside the acquire and release pair, so the
                    // statement goes back to the pool only after the transaction has committed or
                    // rolled back.
                    planDatabase.beginTransaction();
                    try {
                        // executeUpdateDelete returns how many rows the statement changed. For
                        // example, it gives 2 when two rows match the bound string and 0 when none
                        // do.
                        int deletedPlanRows = planStatement.executeUpdateDelete();
                        planDatabase.setTransactionSuccessful();
                        return Integer.valueOf(deletedPlanRows);
                    } finally {
                        planDatabase.endTransaction();
                    }
                } finally {
                    tripSqlStatements.release(planStatement);
                }
            case 11:
                // Kind 11 inserts one TripPlanEntity and returns its new row id as a Long.
                TripPlanDaoImpl tripPlanStore2 = (TripPlanDaoImpl) this.receiver;
                RoomDatabase planInsertDatabase = tripPlanStore2.database;
                planInsertDatabase.beginTransaction();
                try {
                    Long planId = Long.valueOf(tripPlanStore2.insertAdapter.insertAndReturnId((TripPlanEntity) this.argument));
                    planInsertDatabase.setTransactionSuccessful();
                    return planId;
                } finally {
                    planInsertDatabase.endTransaction();
                }
            case 12:
                // Kind 12 inserts a list of plans through the same adapter as kind 11 and returns
                // one id for each element, in order. The list is all-or-nothing because of the
                // transaction.
                TripPlanDaoImpl tripPlanStore3 = (TripPlanDaoImpl) this.receiver;
                RoomDatabase planListDatabase = tripPlanStore3.database;
                planListDatabase.beginTransaction();
                try {
                    List planIds = tripPlanStore3.insertAdapter.insertAndReturnIdsList((List) this.argument);
                    planListDatabase.setTransactionSuccessful();
                    return planIds;
                } finally {
                    planListDatabase.endTransaction();
                }
            case 13:
                // Kind 13 inserts one TripTipsEntity. The database and adapter fields are cast, so
                // they must hold AppDatabase_Impl and MultiEntityInsertAdapter at runtime.
                TripTipsDaoImpl tripTipsDaoImpl = (TripTipsDaoImpl) this.receiver;
                RoomDatabase tipsDatabase = (AppDatabase_Impl) tripTipsDaoImpl.database;
                tipsDatabase.beginTransaction();
                try {
                    long tipsId = ((MultiEntityInsertAdapter) tripTipsDaoImpl.insertAdapter).insertAndReturnId((TripTipsEntity) this.argument);
                    tipsDatabase.setTransactionSuccessful();
                    return Long.valueOf(tipsId);
                } finally {
                    tipsDatabase.endTransaction();
                }
            case 14:
                // Kind 14 inserts a list of tips; here the argument must be an ArrayList, and the
                // new ids come back as a List.
                TripTipsDaoImpl tripTipsDaoImpl2 = (TripTipsDaoImpl) this.receiver;
                RoomDatabase tipsListDatabase = (AppDatabase_Impl) tripTipsDaoImpl2.database;
                tipsListDatabase.beginTransaction();
                try {
                    List tipsIds = ((MultiEntityInsertAdapter) tripTipsDaoImpl2.insertAdapter).insertAndReturnIdsList((ArrayList) this.argument);
                    tipsListDatabase.setTransactionSuccessful();
                    return tipsIds;
                } finally {
                    tipsListDatabase.endTransaction();
                }
            case 15:
                // Kind 15 follows the same pooled-statement pattern as kind 10, on the tips DAO.
                // The statement holder is cast to TripSqlStatements, so the field must hold that
                // type.
                TripTipsDaoImpl tripTipsDaoImpl3 = (TripTipsDaoImpl) this.receiver;
                TripSqlStatements tripSqlStatements2 = (TripSqlStatements) tripTipsDaoImpl3.updateUidStatement;
                RoomDatabase tipsDeleteDatabase = (AppDatabase_Impl) tripTipsDaoImpl3.database;
                SupportSQLiteStatement tipsStatement = tripSqlStatements2.acquire();
                tipsStatement.bindString(1, (String) this.argument);
                try {
                    tipsDeleteDatabase.beginTransaction();
                    try {
                        int deletedTipsRows = tipsStatement.executeUpdateDelete();
                        tipsDeleteDatabase.setTransactionSuccessful();
                        return Integer.valueOf(deletedTipsRows);
                    } finally {
                        tipsDeleteDatabase.endTransaction();
                    }
                } finally {
                    tripSqlStatements2.release(tipsStatement);
                }
            case 16:
                // Kind 16 inserts a bookmark list with insert rather than insertAndReturnIdsList,
                // so no ids are produced and Unit is returned.
                BookmarkDaoImpl bookmarkDao = (BookmarkDaoImpl) this.receiver;
                RoomDatabase bookmarkDatabase = bookmarkDao.database;
                bookmarkDatabase.beginTransaction();
                try {
                    bookmarkDao.insertOrIgnoreAdapter.insert((List) this.argument);
                    bookmarkDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    bookmarkDatabase.endTransaction();
                }
            case 17:
                // Kind 17 follows the pooled-statement pattern of kind 10 on the bookmark DAO and
                // returns the count of rows affected for the bound String.
                BookmarkDaoImpl bookmarkDao2 = (BookmarkDaoImpl) this.receiver;
                TripSqlStatements tripSqlStatements3 = bookmarkDao2.updateUidStatement;
                RoomDatabase bookmarkDeleteDatabase = bookmarkDao2.database;
                SupportSQLiteStatement bookmarkStatement = tripSqlStatements3.acquire();
                bookmarkStatement.bindString(1, (String) this.argument);
                try {
                    bookmarkDeleteDatabase.beginTransaction();
                    try {
                        int deletedBookmarkRows = bookmarkStatement.executeUpdateDelete();
                        bookmarkDeleteDatabase.setTransactionSuccessful();
                        return Integer.valueOf(deletedBookmarkRows);
                    } finally {
                        bookmarkDeleteDatabase.endTransaction();
                    }
                } finally {
                    tripSqlStatements3.release(bookmarkStatement);
                }
            case 18:
                // Kind 18 inserts one CheckListTypeEntity and returns its id as a Long. Kind 21
                // uses the same checkListTypeInsertAdapter for lists.
                CheckDaoImpl checkDaoImpl = (CheckDaoImpl) this.receiver;
                RoomDatabase checkTypeDatabase = (AppDatabase_Impl) checkDaoImpl.database;
                checkTypeDatabase.beginTransaction();
                try {
                    Long checkTypeId = Long.valueOf(((MultiEntityInsertAdapter) checkDaoImpl.checkListTypeInsertAdapter).insertAndReturnId((CheckListTypeEntity) this.argument));
                    checkTypeDatabase.setTransactionSuccessful();
                    return checkTypeId;
                } finally {
                    checkTypeDatabase.endTransaction();
                }
            case 19:
                // Kind 19 inserts one CheckListTemplateEntity through its own adapter and returns
                // the new id as a Long.
                CheckDaoImpl checkDaoImpl2 = (CheckDaoImpl) this.receiver;
                RoomDatabase checkTemplateDatabase = (AppDatabase_Impl) checkDaoImpl2.database;
                checkTemplateDatabase.beginTransaction();
                try {
                    Long checkTemplateId = Long.valueOf(((MultiEntityInsertAdapter) checkDaoImpl2.checkListTemplateInsertAdapter).insertAndReturnId((CheckListTemplateEntity) this.argument));
                    checkTemplateDatabase.setTransactionSuccessful();
                    return checkTemplateId;
                } finally {
                    checkTemplateDatabase.endTransaction();
                }
            case 20:
                // Kind 20 inserts a list through listInsertAdapter in one transaction and returns
                // Unit, because plain insert yields no ids.
                CheckDaoImpl checkDaoImpl3 = (CheckDaoImpl) this.receiver;
                RoomDatabase checkListDatabase = (AppDatabase_Impl) checkDaoImpl3.database;
                checkListDatabase.beginTransaction();
                try {
                    ((MultiEntityInsertAdapter) checkDaoImpl3.listInsertAdapter).insert((List) this.argument);
                    checkListDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    checkListDatabase.endTransaction();
                }
            case 21:
                // Kind 21 inserts a list of check-list types; the argument must be an ArrayList,
                // and no ids are returned.
                CheckDaoImpl checkDaoImpl4 = (CheckDaoImpl) this.receiver;
                RoomDatabase checkTypeListDatabase = (AppDatabase_Impl) checkDaoImpl4.database;
                checkTypeListDatabase.beginTransaction();
                try {
                    ((MultiEntityInsertAdapter) checkDaoImpl4.checkListTypeInsertAdapter).insert((ArrayList) this.argument);
                    checkTypeListDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    checkTypeListDatabase.endTransaction();
                }
            case 22:
                // Kind 22 bulk-inserts city rows in one transaction, so either all rows are stored
                // or none are, and returns Unit.
                CityDaoImpl cityDaoImpl = (CityDaoImpl) this.receiver;
                RoomDatabase holderInsertDatabase = cityDaoImpl.database;
                holderInsertDatabase.beginTransaction();
                try {
                    cityDaoImpl.insertAdapter.insert((List) this.argument);
                    holderInsertDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    holderInsertDatabase.endTransaction();
                }
            case 23:
                // Kind 23 reads every city row into CityEntity objects; an empty result gives an
                // empty list.
                CityDaoImpl cityDaoImpl2 = (CityDaoImpl) this.receiver;
                AppDatabase_Impl cityEntityDatabase = cityDaoImpl2.database;
                RoomSQLiteQuery cityQuery = (RoomSQLiteQuery) this.argument;
                Cursor cityCursor = DBUtil.query(cityEntityDatabase, cityQuery, false, null);
                try {
                    int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cityCursor, "id");
                    int cityCityIdIndex = CursorUtil.getColumnIndexOrThrow(cityCursor, "city_id");
                    int cityNameIndex = CursorUtil.getColumnIndexOrThrow(cityCursor, "city_name");
                    int cityNameEnIndex = CursorUtil.getColumnIndexOrThrow(cityCursor, "city_name_en");
                    // The name is looked up exactly as written, so the query must select a column
                    // with this same spelling. Its value becomes the fifth CityEntity argument.
                    int cityImageNameIndex = CursorUtil.getColumnIndexOrThrow(cityCursor, "ciimgty_name");
                    int cityTypeIndex = CursorUtil.getColumnIndexOrThrow(cityCursor, "type");
                    ArrayList cities = new ArrayList(cityCursor.getCount());
                    while (cityCursor.moveToNext()) {
                        // type is read as a String here, unlike the hotel read, where a column of
                        // the same name is read as an int.
                        cities.add(new CityEntity(cityCursor.getLong(cityIdIndex), cityCursor.getString(cityCityIdIndex), cityCursor.getString(cityNameIndex), cityCursor.getString(cityNameEnIndex), cityCursor.getString(cityImageNameIndex), cityCursor.getString(cityTypeIndex)));
                    }
                    return cities;
                } finally {
                    cityCursor.close();
                    cityQuery.release();
                }
            case 24:
                // Kind 24 inserts a list of location log rows; the argument must be an ArrayList,
                // and the generated ids come back in argument order.
                LocationLogDaoImpl primitiveRegistry = (LocationLogDaoImpl) this.receiver;
                RoomDatabase registryDatabase = primitiveRegistry.database;
                registryDatabase.beginTransaction();
                try {
                    List registryIds = primitiveRegistry.insertAdapter.insertAndReturnIdsList((ArrayList) this.argument);
                    registryDatabase.setTransactionSuccessful();
                    return registryIds;
                } finally {
                    registryDatabase.endTransaction();
                }
            case 25:
                // Kind 25 inserts one ImageEntity through the insertDao field, cast to
                // MultiEntityInsertAdapter, and returns Unit.
                ImageDao imageDao = (ImageDao) this.receiver;
                RoomDatabase imageDatabase = (AppDatabase_Impl) imageDao.database;
                imageDatabase.beginTransaction();
                try {
                    ((MultiEntityInsertAdapter) imageDao.insertDao).insert((ImageEntity) this.argument);
                    imageDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    imageDatabase.endTransaction();
                }
            case 26:
                // Kind 26 inserts one PlaceExtendEntity and returns its new row id as a Long.
                PlaceExtendDao placeExtendDao = (PlaceExtendDao) this.receiver;
                RoomDatabase placeDatabase = placeExtendDao.database;
                placeDatabase.beginTransaction();
                try {
                    Long placeId = Long.valueOf(placeExtendDao.insertAdapter.insertAndReturnId((PlaceExtendEntity) this.argument));
                    placeDatabase.setTransactionSuccessful();
                    return placeId;
                } finally {
                    placeDatabase.endTransaction();
                }
            case 27:
                // Kind 27 inserts a list of remote config rows and returns their ids; an insert
                // failure rolls back every row in the list.
                RemoteConfigDao remoteConfigDao = (RemoteConfigDao) this.receiver;
                RoomDatabase configDatabase = remoteConfigDao.database;
                configDatabase.beginTransaction();
                try {
                    List configIds = remoteConfigDao.insertAdapter.insertAndReturnIdsList((List) this.argument);
                    configDatabase.setTransactionSuccessful();
                    return configIds;
                } finally {
                    configDatabase.endTransaction();
                }
            case 28:
                // Kind 28 is handled in a separate method that uses the same transaction pattern
                // and gives the same result shape as the inline list inserts.
                return insertListInTransaction();
            default:
                // The default branch, reached for any code other than 0 to 28, reads at most one
                // train row, or returns null when the query returns no rows.
                TrainDaoImpl trainDaoImpl = (TrainDaoImpl) this.receiver;
                AppDatabase_Impl trainDatabase = trainDaoImpl.database;
                RoomSQLiteQuery trainQuery = (RoomSQLiteQuery) this.argument;
                Cursor trainCursor = DBUtil.query(trainDatabase, trainQuery, false, null);
                try {
                    // As with the flight read, every named column must appear in the result,
                    // including train_room and train_seat, even when their values are NULL.
                    int trainIdIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "id");
                    int trainPlanIdIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "plan_id");
                    int trainStartNameIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "start_name");
                    int trainEndNameIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "end_name");
                    int trainStartDateIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "start_date");
                    int trainStartTimeIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "start_time");
                    int trainEndTimeIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "end_time");
                    int trainNumberIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "train_number");
                    int trainBoardingIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "boarding");
                    int trainRoomIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "train_room");
                    int trainSeatIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "train_seat");
                    int trainPriceIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "price");
                    int trainRemarkIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "remark");
                    int trainStartLongLatIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "start_long_lat");
                    int trainEndLongLatIndex = CursorUtil.getColumnIndexOrThrow(trainCursor, "end_long_lat");
                    ScheduleTrainEntity scheduleTrainEntity = null;
                    if (trainCursor.moveToFirst()) {
                        long trainId = trainCursor.getLong(trainIdIndex);
                        long trainPlanId = trainCursor.getLong(trainPlanIdIndex);
                        String trainStartName = trainCursor.getString(trainStartNameIndex);
                        String trainEndName = trainCursor.getString(trainEndNameIndex);
                        String trainStartDate = trainCursor.getString(trainStartDateIndex);
                        String trainStartTime = trainCursor.getString(trainStartTimeIndex);
                        String trainEndTime = trainCursor.getString(trainEndTimeIndex);
                        // Six optional columns, from train_number through remark, get isNull
                        // checks. The names, date, times and long-lat pair are read directly with
                        // getString.
                        String trainNumber = trainCursor.isNull(trainNumberIndex) ? null : trainCursor.getString(trainNumberIndex);
                        String trainBoarding = trainCursor.isNull(trainBoardingIndex) ? null : trainCursor.getString(trainBoardingIndex);
                        String trainRoom = trainCursor.isNull(trainRoomIndex) ? null : trainCursor.getString(trainRoomIndex);
                        String trainSeat = trainCursor.isNull(trainSeatIndex) ? null : trainCursor.getString(trainSeatIndex);
                        String trainPrice = trainCursor.isNull(trainPriceIndex) ? null : trainCursor.getString(trainPriceIndex);
                        String trainRemark = trainCursor.isNull(trainRemarkIndex) ? null : trainCursor.getString(trainRemarkIndex);
                        String trainStartLongLat = trainCursor.getString(trainStartLongLatIndex);
                        // The end long-lat value is read inline as the last positional argument,
                        // after trainStartLongLat.
                        scheduleTrainEntity = new ScheduleTrainEntity(trainId, trainPlanId, trainStartName, trainEndName, trainStartDate, trainStartTime, trainEndTime, trainNumber, trainBoarding, trainRoom, trainSeat, trainPrice, trainRemark, trainStartLongLat, trainCursor.getString(trainEndLongLatIndex));
                    }
                    return scheduleTrainEntity;
                } finally {
                    // The cursor and query are cleaned up here whether a row was found or not,
                    // exactly as in the other read kinds.
                    trainCursor.close();
                    trainQuery.release();
                }
        }
    }

    /**
     * Inserts the argument list through ScheduleDaoImpl's entity insert adapter and returns the
     * new ids. The result is held in a local and returned after the finally block; endTransaction
     * still runs first, and an exception leaves the local unset and propagates out.
     */
    private final Object insertListInTransaction() {
        List list;
        ScheduleDaoImpl scheduleDaoImpl = (ScheduleDaoImpl) this.receiver;
        RoomDatabase scheduleImplDatabase = scheduleDaoImpl.database;
        scheduleImplDatabase.beginTransaction();
        try {
            // The list is assigned only if the insert completes. Assigning before
            // setTransactionSuccessful ensures no ids are handed back for a batch that will be
            // rolled back.
            list = scheduleDaoImpl.__insertAdapterOfScheduleEntity.insertAndReturnIdsList((List) this.argument);
            scheduleImplDatabase.setTransactionSuccessful();
        } finally {
            scheduleImplDatabase.endTransaction();
        }
        return list;
    }
}
