/*
 * Room database holding 22 entity tables at schema version 15, with one abstract accessor per DAO
 * and a single instance reached through getInstance. Schema history is covered two ways:
 * hand-written Migration objects for 1→2 through 8→9 and for 10→11, and Room auto migrations for
 * 9→10 and 11→15. getInstance hands building to DatabaseInitializer and then reads the volatile
 * instance field.
 */
package com.seldevex.datasource.local

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.backup.TripTipsDaoImpl
import app.backup.ScheduleHotelDaoImpl
import app.backup.DestinationDaoImpl
import app.report.LocationLogDaoImpl
import app.report.RemoteConfigDao
import app.entity.DiaryDaoImpl
import app.backup.TripPlanDaoImpl
import com.seldevex.datasource.local.dao.CityEntity
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.datasource.local.dao.SyncDataSetEntity
import com.seldevex.datasource.local.entities.BookmarkEntity
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.datasource.local.entities.CheckListTemplateEntity
import com.seldevex.datasource.local.entities.CheckListTypeEntity
import com.seldevex.datasource.local.entities.DiaryEntity
import com.seldevex.datasource.local.entities.NoteEntity
import com.seldevex.datasource.local.entities.PlaceExtendEntity
import com.seldevex.datasource.local.entities.RoadBookEntity
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import com.seldevex.datasource.local.entities.ScheduleTrainEntity
import com.seldevex.datasource.local.entities.TravelNoteEntity
import com.seldevex.datasource.local.entities.TripDestinationCity
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.datasource.local.entities.TripTipsEntity
import app.entity.DateConverters
import app.report.ImageDao
import app.entity.ImageEntity
import app.entity.ListConverters
import app.entity.LocationLogEntity
import app.report.TrainDaoImpl
import app.report.BookmarkDaoImpl
import app.report.CheckDaoImpl
import app.backup.DestinationCityDaoImpl
import app.report.CloudConfigParser
import app.report.TravelNoteDaoImpl
import app.report.NoteDaoImpl
import app.report.PlaceExtendDao
import app.report.ReportRepository
import app.report.ScheduleDao
import app.backup.ScheduleFlightDaoImpl
import app.report.CityDaoImpl
import app.report.SyncDataSetDao
import app.backup.TrainInsertTask
import app.entity.RoadBookDaoImpl
import android.content.Context

/**
 * Room applies these converters to every entity and DAO of this database, so a column whose type
 * one of them maps needs no per-field annotation.
 */
@TypeConverters(
    ListConverters::class,
    CloudConfigParser::class,
    DateConverters::class
)
/**
 * Upgrading from version 3, for example, runs 3→4 through 8→9 by hand, 9→10 automatically, 10→11
 * by hand and then 11→15 automatically. A gap in that chain leaves Room without a path from that
 * start version. Auto migrations need the exported schema JSON of both endpoints, so exportSchema
 * has to stay true.
 */
@Database(
    entities = [
        TripTipsEntity::class,
        ScheduleFlightEntity::class,
        ScheduleTrainEntity::class,
        ScheduleHotelEntity::class,
        ScheduleDestEntity::class,
        CheckListTypeEntity::class,
        CheckItemEntity::class,
        NoteEntity::class,

        ImageEntity::class,
        TripDestinationCity::class,
        TripPlanEntity::class,
        BookmarkEntity::class,
        CityEntity::class,
        SyncDataSetEntity::class,
        CheckListTemplateEntity::class,
        RoadBookEntity::class,
        TravelNoteEntity::class,
        ScheduleEntity::class,
        LocationLogEntity::class,
        PlaceExtendEntity::class,
        RemoteConfigEntity::class,
        DiaryEntity::class,
    ],
    version = 15,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(
            from = 9,
            to = 10
        ),
        AutoMigration(
            from = 11,
            to = 15
        ),
    ]
)
/**
 * Room generates the concrete subclass, and each abstract getter returns its implementation of the
 * named DAO.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun getBookmarkDao(): BookmarkDaoImpl
    abstract fun getCityDao(): CityDaoImpl
    abstract fun getDiaryDao(): DiaryDaoImpl
    abstract fun getCheckListDao(): CheckDaoImpl
    abstract fun getLocationLogDao(): LocationLogDaoImpl
    abstract fun getImageDao(): ImageDao
    abstract fun getPlaceExtendDao(): PlaceExtendDao
    abstract fun getNoteDao(): NoteDaoImpl
    abstract fun getRemoteConfigDao(): RemoteConfigDao
    abstract fun getReportDao(): ReportRepository
    abstract fun getRoadBookDao(): RoadBookDaoImpl
    abstract fun getScheduleDao(): ScheduleDao
    abstract fun getFlightDao(): ScheduleFlightDaoImpl
    abstract fun getDestinationDao(): DestinationDaoImpl
    abstract fun getHotelDao(): ScheduleHotelDaoImpl
    abstract fun getTrainDao(): TrainDaoImpl
    abstract fun getCheckItemDaoHolder(): TrainInsertTask
    abstract fun getSyncDataSetDao(): SyncDataSetDao
    abstract fun getTravelNoteDao(): TravelNoteDaoImpl
    abstract fun getDestinationCityDao(): DestinationCityDaoImpl
    abstract fun getTripPlanDao(): TripPlanDaoImpl
    abstract fun getTripTipsDao(): TripTipsDaoImpl

    companion object {

        @Volatile
        @JvmField
        var instance: AppDatabase? = null

        /**
         * One initializer shared by every getInstance call, created when the companion object is
         * first loaded.
         */
        private val initializer = DatabaseInitializer()

        /**
         * The one database of the app, built by [DatabaseInitializer] on first use.
         */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase {
            // The application context is passed so that a process-wide database does not hold on
            // to an Activity. If this call leaves instance null, the !! below throws
            // NullPointerException.
            initializer.initDatabase(context.applicationContext)
            return instance!!
        }

        /**
         * Room checks each migrated table against its entity, so these column names, types and NOT
         * NULL flags have to match RoadBookEntity or opening fails; IF NOT EXISTS makes a rerun a
         * no-op.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS t_road_book (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` TEXT NOT NULL, `route` TEXT NOT NULL, `uid` TEXT NOT NULL, `cover_url` TEXT NOT NULL, `title` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                val createDest = "CREATE TABLE IF NOT EXISTS t_travel_note (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_id` INTEGER NOT NULL, `uid` TEXT NOT NULL,`title` TEXT NOT NULL,`plan_id` TEXT NOT NULL, `content` TEXT NOT NULL,`create_time` INTEGER NOT NULL)"
                db.execSQL(createDest)
            }

        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite ignores the whitespace and line breaks inside the raw string, so the
                // statement's layout has no effect on the created table.
                db.execSQL("""
          CREATE TABLE IF NOT EXISTS 
          t_schedule (
          `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
           `schedule_id` INTEGER NOT NULL, 
           `uid` TEXT NOT NULL,
           `content` TEXT NOT NULL,
           `create_time` INTEGER NOT NULL,
           `start_time` INTEGER NOT NULL,
           `end_time` INTEGER NOT NULL,
           `type` INTEGER NOT NULL,
           `event_id` INTEGER NOT NULL,
           `auto_location` INTEGER NOT NULL,
           `maker` INTEGER NOT NULL,
           `reminder` INTEGER NOT NULL
           )
           
           """)
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE t_image ADD COLUMN t_content TEXT ")
                // SQLite rejects adding a NOT NULL column without a default, so existing rows get
                // t_add_time 0. t_content is nullable and stays NULL for them.
                db.execSQL("ALTER TABLE t_image ADD COLUMN t_add_time INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Every row that existed before version 6 gets media_type 1.
                db.execSQL("ALTER TABLE t_image ADD COLUMN media_type INTEGER NOT NULL DEFAULT 1")
            }
        }

        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE t_image ADD COLUMN from_type INTEGER NOT NULL DEFAULT 1")
                // Existing rows get from_type 1 and a NULL city.
                db.execSQL("ALTER TABLE t_image ADD COLUMN city TEXT")
            }
        }

        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing rows get an empty t_url, which satisfies NOT NULL.
                db.execSQL("ALTER TABLE t_image ADD COLUMN t_url TEXT NOT NULL DEFAULT ''")
            }
        }

        /**
         * Room picks migrations by their from and to numbers, so declaring this before
         * MIGRATION_8_9 does not matter. It indexes createTime on the table created in 8→9, and
         * Room's schema check compares index names, so create_time_index has to match the entity's
         * declared index.
         */
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE INDEX create_time_index ON t_location_log(createTime)")
            }
        }

        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Room validates these columns against LocationLogEntity after migrating, and this
                // table must exist before 10→11 adds its index.
                db.execSQL("""
          CREATE TABLE IF NOT EXISTS 
          t_location_log (
           `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
           `longitude` REAL NOT NULL, 
           `latitude` REAL NOT NULL, 
           `address` TEXT NOT NULL,
           `createTime` INTEGER NOT NULL,
           `updateTime` INTEGER NOT NULL,
           `city` TEXT NOT NULL
           )
           """)
            }
        }

    }
}
