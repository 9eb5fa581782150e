/*
 * Concrete Room database: it builds the SQLite open helper, the invalidation tracker over 22
 * tables, the migration list and the converter map that Room reads while opening, and it hands out
 * one lazily created DAO per getter. Every getter follows the same pattern: it reads a volatile
 * field without a lock, then checks it again inside synchronized(this) before constructing, so
 * these getters create each DAO at most once per database instance. clearAllTables empties the
 * same 22 tables the tracker watches, inside one transaction. Static helpers at the top let other
 * classes read the protected callback list, set the protected connection field and start the
 * invalidation tracker.
 */
package com.seldevex.datasource.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;

import app.backup.TripTipsDaoImpl;
import app.backup.DestinationCityDaoImpl;
import app.backup.ScheduleHotelDaoImpl;
import app.backup.DestinationDaoImpl;
import app.backup.ScheduleFlightDaoImpl;
import app.backup.SchemaOpenHelperDelegate;
import app.backup.TrainInsertTask;
import app.backup.TripDbMigration;
import app.backup.TripPlanDaoImpl;

import app.report.BookmarkDao;
import app.report.CheckDaoImpl;
import app.report.TravelNoteDaoImpl;
import app.report.BookmarkDaoImpl;
import app.report.CloudConfigParser;
import app.report.NoteDaoImpl;
import app.report.ImageDao;
import app.report.PlaceExtendDao;
import app.report.LocationLogDaoImpl;
import app.report.RemoteConfigDao;
import app.report.ReportRepository;
import app.report.ScheduleDaoImpl;
import app.report.CityDaoImpl;
import app.report.SyncDataSetDao;
import app.report.TrainDaoImpl;

import app.entity.DateConverters;
import app.entity.DiaryDaoImpl;
import app.entity.ListConverters;
import app.entity.RoadBookDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each cached DAO field is volatile so that a thread taking the unlocked fast path in its
     * getter sees either null or a fully constructed object. The fields are public, so code
     * outside this class can replace them, and the getters then return whatever was stored.
     */
    public volatile ScheduleDaoImpl scheduleDao;
    public volatile LocationLogDaoImpl locationLogDao;
    public volatile PlaceExtendDao placeExtendDao;
    public volatile RemoteConfigDao remoteConfigDao;
    public volatile ReportRepository reportDao;
    public volatile NoteDaoImpl noteDao;
    public volatile DiaryDaoImpl diaryDao;
    public volatile TripTipsDaoImpl tripTipsDao;
    public volatile ScheduleFlightDaoImpl flightDao;
    public volatile TrainDaoImpl trainDao;
    public volatile DestinationDaoImpl destinationDao;
    public volatile ScheduleHotelDaoImpl hotelDao;
    public volatile CheckDaoImpl checkListDao;
    public volatile ImageDao imageDao;
    public volatile DestinationCityDaoImpl destinationCityDao;
    public volatile TripPlanDaoImpl tripPlanDao;
    public volatile BookmarkDaoImpl bookmarkDao;
    /**
     * Unlike the other fields, this one is filled by getCheckItemDaoHolder through a no-argument
     * constructor, so the object it holds gets no reference to this database.
     */
    public volatile TrainInsertTask checkItemDaoHolder;
    public volatile CityDaoImpl cityDao;
    public volatile SyncDataSetDao syncDataSetDao;
    public volatile RoadBookDaoImpl roadBookDao;
    public volatile TravelNoteDaoImpl travelNoteDao;

    // Expose the protected callback list and database field to helper classes.
    public static List getCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Returns the same list as getCallbacks and getCallbackItems; all three read mCallbacks
     * directly.
     */
    public static List getCallbackList(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Overwrites the connection field that RoomDatabase methods read, and does no null check, so
     * passing null leaves the base class with no open connection.
     */
    public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List getCallbackItems(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /** Sets up the invalidation tracker on the opened connection (protected in RoomDatabase). */
    public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase db) {
        // Forwards to RoomDatabase.internalInitInvalidationTracker, which binds the tracker's
        // table observation to the given connection.
        impl.internalInitInvalidationTracker(db);
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // RoomOpenHelper receives SQLite's create, upgrade and open events and hands schema work
        // to SchemaOpenHelperDelegate, which receives this database. The two strings are passed as
        // RoomOpenHelper's identity-hash and legacy-hash arguments, so changing them makes an
        // existing file look like it has a different schema.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new SchemaOpenHelperDelegate(this), "0fe2e14d33ae5d97159f71fbae827400", "25818599731df83bfcf4a9786d686bcd");
        // A null config.name gives an in-memory database under SupportSQLiteOpenHelper's rules;
        // otherwise the name is the file opened in the app's database directory.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        // Whichever factory the builder put into the configuration decides the concrete SQLite
        // implementation; this method only supplies the configuration it needs.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views. Observers
        // can therefore watch only the 22 table names listed below.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The table list has to match the real schema and the DELETE list in clearAllTables. A
        // table left out here never notifies observers, and a name missing from the schema fails
        // when the tracker starts.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,"t_trip_tips","t_schedule_flight","t_schedule_train","t_schedule_hotel","t_schedule_destination","t_check_type_list","t_check_item","t_note","t_image","t_destination_city","t_trip_plan","t_bookmark","t_city","t_sync_data_set","t_check_list_temp","t_road_book","t_travel_note","t_schedule","t_location_log","t_place_extend","t_remote_config","t_diary");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the deletes and VACUUM below can block for a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All 22 deletes share one transaction, so either every table is emptied or, if one
            // statement throws, none of them is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_trip_tips`");
            _db.execSQL("DELETE FROM `t_schedule_flight`");
            _db.execSQL("DELETE FROM `t_schedule_train`");
            _db.execSQL("DELETE FROM `t_schedule_hotel`");
            _db.execSQL("DELETE FROM `t_schedule_destination`");
            _db.execSQL("DELETE FROM `t_check_type_list`");
            _db.execSQL("DELETE FROM `t_check_item`");
            _db.execSQL("DELETE FROM `t_note`");
            _db.execSQL("DELETE FROM `t_image`");
            _db.execSQL("DELETE FROM `t_destination_city`");
            _db.execSQL("DELETE FROM `t_trip_plan`");
            _db.execSQL("DELETE FROM `t_bookmark`");
            _db.execSQL("DELETE FROM `t_city`");
            _db.execSQL("DELETE FROM `t_sync_data_set`");
            _db.execSQL("DELETE FROM `t_check_list_temp`");
            _db.execSQL("DELETE FROM `t_road_book`");
            _db.execSQL("DELETE FROM `t_travel_note`");
            _db.execSQL("DELETE FROM `t_schedule`");
            _db.execSQL("DELETE FROM `t_location_log`");
            _db.execSQL("DELETE FROM `t_place_extend`");
            _db.execSQL("DELETE FROM `t_remote_config`");
            _db.execSQL("DELETE FROM `t_diary`");
            // If any DELETE throws, this line is never reached, and endTransaction in the finally
            // block then rolls back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main file before VACUUM
            // rebuilds it. The returned cursor is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction. If the caller already holds an outer transaction,
            // the connection stays in one after endTransaction, and the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO class to the converter classes it needs. Room uses this to check that
        // every converter instance supplied at build time has a DAO that uses it. Only
        // RoadBookDaoImpl, RemoteConfigDao and DiaryDaoImpl need converters. The key set must match the DAO
        // classes handed out below.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TripTipsDaoImpl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ScheduleFlightDaoImpl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TrainDaoImpl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DestinationDaoImpl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ScheduleHotelDaoImpl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CheckDaoImpl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ImageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DestinationCityDaoImpl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TripPlanDaoImpl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BookmarkDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TrainInsertTask.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CityDaoImpl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SyncDataSetDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RoadBookDaoImpl.class, Arrays.<Class<?>>asList(ListConverters.class));
        _typeConvertersMap.put(TravelNoteDaoImpl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(app.report.ScheduleDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LocationLogDaoImpl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PlaceExtendDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RemoteConfigDao.class, Arrays.<Class<?>>asList(CloudConfigParser.class));
        _typeConvertersMap.put(ReportRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NoteDaoImpl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DiaryDaoImpl.class, Arrays.<Class<?>>asList(DateConverters.class));
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
            ) {
        // The empty set means the builder need not supply any AutoMigrationSpec instances. Any
        // class added here would have to be given to the builder as an instance, or Room fails at
        // build time.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // A fresh list with two TripDbMigration objects is built on each call, so the caller can
        // change it without affecting later calls. The spec map argument is not read.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        _autoMigrations.add(new TripDbMigration(9,10, 1));
        _autoMigrations.add(new TripDbMigration(11,15, 0));
        return _autoMigrations;
    }

    @Override
    public BookmarkDaoImpl getBookmarkDao() {
        // First check without the lock: once the DAO exists, later calls return it without
        // synchronizing.
        if (bookmarkDao != null) {
            return bookmarkDao;
        } else {
            // Every getter locks the same monitor, this database, so the first creation of any DAO
            // briefly blocks the first creation of every other DAO.
            synchronized(this) {
                // Second check under the lock: two threads that both saw null above cannot each
                // construct an instance, because the second one finds the field already set here.
                if(bookmarkDao == null) {
                    bookmarkDao = new BookmarkDaoImpl(this);
                }
                // Returning from inside the lock hands back the value just written or the one
                // another thread wrote first; either way it is the single cached instance.
                return bookmarkDao;
            }
        }
    }

    @Override
    public CityDaoImpl getCityDao() {
        if (cityDao != null) {
            return cityDao;
        } else {
            synchronized(this) {
                if(cityDao == null) {
                    cityDao = new CityDaoImpl(this);
                }
                return cityDao;
            }
        }
    }

    @Override
    public DiaryDaoImpl getDiaryDao() {
        if (diaryDao != null) {
            return diaryDao;
        } else {
            synchronized(this) {
                if(diaryDao == null) {
                    diaryDao = new DiaryDaoImpl(this);
                }
                return diaryDao;
            }
        }
    }

    @Override
    public CheckDaoImpl getCheckListDao() {
        if (checkListDao != null) {
            return checkListDao;
        } else {
            synchronized(this) {
                if(checkListDao == null) {
                    checkListDao = new CheckDaoImpl(this);
                }
                return checkListDao;
            }
        }
    }

    @Override
    public LocationLogDaoImpl getLocationLogDao() {
        if (locationLogDao != null) {
            return locationLogDao;
        } else {
            synchronized(this) {
                if(locationLogDao == null) {
                    locationLogDao = new LocationLogDaoImpl(this);
                }
                return locationLogDao;
            }
        }
    }

    @Override
    public ImageDao getImageDao() {
        if (imageDao != null) {
            return imageDao;
        } else {
            synchronized(this) {
                if(imageDao == null) {
                    // ImageDao is constructed and cached directly, as are PlaceExtendDao,
                    // RemoteConfigDao, ReportRepository and SyncDataSetDao; the other getters
                    // build classes named with an Impl suffix.
                    imageDao = new ImageDao(this);
                }
                return imageDao;
            }
        }
    }

    @Override
    public PlaceExtendDao getPlaceExtendDao() {
        if (placeExtendDao != null) {
            return placeExtendDao;
        } else {
            synchronized(this) {
                if(placeExtendDao == null) {
                    placeExtendDao = new PlaceExtendDao(this);
                }
                return placeExtendDao;
            }
        }
    }

    @Override
    public NoteDaoImpl getNoteDao() {
        if (noteDao != null) {
            return noteDao;
        } else {
            synchronized(this) {
                if(noteDao == null) {
                    noteDao = new NoteDaoImpl(this);
                }
                return noteDao;
            }
        }
    }

    @Override
    public RemoteConfigDao getRemoteConfigDao() {
        if (remoteConfigDao != null) {
            return remoteConfigDao;
        } else {
            synchronized(this) {
                if(remoteConfigDao == null) {
                    remoteConfigDao = new RemoteConfigDao(this);
                }
                return remoteConfigDao;
            }
        }
    }

    @Override
    public ReportRepository getReportDao() {
        if (reportDao != null) {
            return reportDao;
        } else {
            synchronized(this) {
                if(reportDao == null) {
                    reportDao = new ReportRepository(this);
                }
                return reportDao;
            }
        }
    }

    @Override
    public RoadBookDaoImpl getRoadBookDao() {
        if (roadBookDao != null) {
            return roadBookDao;
        } else {
            synchronized(this) {
                if(roadBookDao == null) {
                    roadBookDao = new RoadBookDaoImpl(this);
                }
                return roadBookDao;
            }
        }
    }

    @Override
    public app.report.ScheduleDao getScheduleDao() {
        // The field is typed as ScheduleDaoImpl, while the getter returns it as the
        // app.report.ScheduleDao type that the base class declares.
        if (scheduleDao != null) {
            return scheduleDao;
        } else {
            synchronized(this) {
                if(scheduleDao == null) {
                    scheduleDao = new ScheduleDaoImpl(this);
                }
                return scheduleDao;
            }
        }
    }

    @Override
    public ScheduleFlightDaoImpl getFlightDao() {
        if (flightDao != null) {
            return flightDao;
        } else {
            synchronized(this) {
                if(flightDao == null) {
                    flightDao = new ScheduleFlightDaoImpl(this);
                }
                return flightDao;
            }
        }
    }

    @Override
    public DestinationDaoImpl getDestinationDao() {
        if (destinationDao != null) {
            return destinationDao;
        } else {
            synchronized(this) {
                if(destinationDao == null) {
                    destinationDao = new DestinationDaoImpl(this);
                }
                return destinationDao;
            }
        }
    }

    @Override
    public ScheduleHotelDaoImpl getHotelDao() {
        if (hotelDao != null) {
            return hotelDao;
        } else {
            synchronized(this) {
                if(hotelDao == null) {
                    hotelDao = new ScheduleHotelDaoImpl(this);
                }
                return hotelDao;
            }
        }
    }

    @Override
    public TrainDaoImpl getTrainDao() {
        if (trainDao != null) {
            return trainDao;
        } else {
            synchronized(this) {
                if(trainDao == null) {
                    trainDao = new TrainDaoImpl(this);
                }
                return trainDao;
            }
        }
    }

    @Override
    public TrainInsertTask getCheckItemDaoHolder() {
        if (checkItemDaoHolder != null) {
            return checkItemDaoHolder;
        } else {
            synchronized(this) {
                if(checkItemDaoHolder == null) {
                    // Created without this database. Everything else about the getter (volatile
                    // field, double check, shared lock) matches the other DAO getters.
                    checkItemDaoHolder = new TrainInsertTask();
                }
                return checkItemDaoHolder;
            }
        }
    }

    @Override
    public SyncDataSetDao getSyncDataSetDao() {
        if (syncDataSetDao != null) {
            return syncDataSetDao;
        } else {
            synchronized(this) {
                if(syncDataSetDao == null) {
                    // The same lazy, locked creation as above. The instance lives as long as this
                    // database object and is not dropped when the database is closed.
                    syncDataSetDao = new SyncDataSetDao(this);
                }
                return syncDataSetDao;
            }
        }
    }

    @Override
    public TravelNoteDaoImpl getTravelNoteDao() {
        if (travelNoteDao != null) {
            return travelNoteDao;
        } else {
            synchronized(this) {
                if(travelNoteDao == null) {
                    travelNoteDao = new TravelNoteDaoImpl(this);
                }
                return travelNoteDao;
            }
        }
    }

    @Override
    public DestinationCityDaoImpl getDestinationCityDao() {
        if (destinationCityDao != null) {
            return destinationCityDao;
        } else {
            synchronized(this) {
                if(destinationCityDao == null) {
                    destinationCityDao = new DestinationCityDaoImpl(this);
                }
                return destinationCityDao;
            }
        }
    }

    @Override
    public TripPlanDaoImpl getTripPlanDao() {
        if (tripPlanDao != null) {
            return tripPlanDao;
        } else {
            synchronized(this) {
                if(tripPlanDao == null) {
                    // The new TripPlanDaoImpl receives this database, so its queries run on the
                    // same connection and invalidation tracker as the other DAOs.
                    tripPlanDao = new TripPlanDaoImpl(this);
                }
                return tripPlanDao;
            }
        }
    }

    @Override
    public TripTipsDaoImpl getTripTipsDao() {
        if (tripTipsDao != null) {
            return tripTipsDao;
        } else {
            synchronized(this) {
                if(tripTipsDao == null) {
                    // The last of the cached getters. Any new DAO getter needs its own volatile
                    // field and the same double check, or two threads can end up holding different
                    // instances.
                    tripTipsDao = new TripTipsDaoImpl(this);
                }
                return tripTipsDao;
            }
        }
    }
}
