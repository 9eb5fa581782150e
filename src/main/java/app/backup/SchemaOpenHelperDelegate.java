/*
 * Creates, drops and checks the SQLite schema of a Room database at version 15, which holds 22
 * tables and one index. Room's open helper drives it. A new file gets createAllTables and then
 * onCreate. A migration is bracketed by onPreMigrate and onPostMigrate and followed by
 * onValidateSchema. A destructive fallback uses dropAllTables, and every open ends in onOpen. The
 * only shared state is the database field, which the lifecycle methods use to reach the callback
 * lists and to attach the opened connection. The SQL in createAllTables, the drop list and the
 * column descriptions in onValidateSchema must all describe the same 22 tables, or validation
 * fails.
 */
package app.backup;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.seldevex.datasource.local.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Implements the open-helper delegate contract, so the helper can call back into table creation,
 * dropping, validation and the lifecycle hooks. Each instance is tied to the single database
 * object it was built with.
 */
public final class SchemaOpenHelperDelegate extends RoomOpenHelper.Delegate {
  /**
   * The database object this delegate serves. dropAllTables, onCreate and onOpen read its callback
   * lists through static accessors, and onOpen hands it the live connection. It is final, so it is
   * fixed for the delegate's lifetime.
   */
  public final AppDatabase_Impl database;

  public SchemaOpenHelperDelegate(final AppDatabase_Impl database) {
    // 15 is the schema version given to the open helper. When a file stored at a lower version is
    // opened, the helper runs migrations and then onValidateSchema against the tables described
    // below. Changing any table without raising this number leaves existing files unchecked until
    // their next version change.
    super(15);
    this.database = database;
  }

  /**
   * Builds every table on an empty file. Each CREATE uses IF NOT EXISTS, so a table that already
   * exists is left as it is, even if its columns differ. Such a difference only shows up later,
   * when onValidateSchema compares the table against the expected layout. The column types, NOT
   * NULL flags, primary keys and DEFAULT clauses here must stay identical to the matching block in
   * onValidateSchema.
   */
  @Override
  public void createAllTables(final SupportSQLiteDatabase db) {
    // tips_id is declared as a table-level PRIMARY KEY without AUTOINCREMENT, unlike the id
    // columns of most other tables here. cover_url is the only nullable column. t_delete gets
    // DEFAULT 0, which the validator expects as the default text "0".
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_trip_tips` (`tips_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `days` INTEGER NOT NULL, `cover_url` TEXT, `uid` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `t_delete` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`tips_id`))");
    // Fifteen columns. flight_number, boarding, price and remark are the only ones allowed to be
    // NULL, which matches the false notNull flags in the validator. Both endpoints keep their
    // coordinates as text in start_long_lat and end_long_lat rather than as REAL pairs.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_schedule_flight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` INTEGER NOT NULL, `start_date` TEXT NOT NULL, `start_name` TEXT NOT NULL, `end_name` TEXT NOT NULL, `start_city_name` TEXT NOT NULL, `end_city_name` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `flight_number` TEXT, `boarding` TEXT, `price` TEXT, `remark` TEXT, `start_long_lat` TEXT NOT NULL, `end_long_lat` TEXT NOT NULL)");
    // Also 15 columns, shaped like the flight table. It has train_number, train_room and
    // train_seat instead of the flight fields, and no city-name columns. All its optional fields
    // are nullable text.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_schedule_train` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` INTEGER NOT NULL, `start_name` TEXT NOT NULL, `end_name` TEXT NOT NULL, `start_date` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `train_number` TEXT, `boarding` TEXT, `train_room` TEXT, `train_seat` TEXT, `price` TEXT, `remark` TEXT, `start_long_lat` TEXT NOT NULL, `end_long_lat` TEXT NOT NULL)");
    // Unlike the flight and train tables, price and remark are NOT NULL here, so every insert must
    // supply them. location_address is the only nullable column. The single long_lat text column
    // holds one location rather than a start and end pair.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_schedule_hotel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` INTEGER NOT NULL, `address` TEXT NOT NULL, `location_address` TEXT, `start_date` TEXT NOT NULL, `phone` TEXT NOT NULL, `price` TEXT NOT NULL, `remark` TEXT NOT NULL, `type` INTEGER NOT NULL, `long_lat` TEXT NOT NULL)");
    // Seventeen columns keyed by content_id through a table-level PRIMARY KEY without
    // AUTOINCREMENT. location_address, price, cover and city may be NULL. The t_-prefixed columns
    // are all NOT NULL with no default, so inserts must provide them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_schedule_destination` (`content_id` INTEGER NOT NULL, `tips_id` INTEGER NOT NULL, `day` INTEGER NOT NULL, `address` TEXT NOT NULL, `location_address` TEXT, `start_date` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `long_lat` TEXT NOT NULL, `price` TEXT, `cover` TEXT, `city` TEXT, `t_create_time` INTEGER NOT NULL, `t_todo_count` INTEGER NOT NULL, `t_poi_id` TEXT NOT NULL, `t_city_code` TEXT NOT NULL, `t_sort` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
    // Five columns, all NOT NULL with no defaults. catId here is a plain integer column next to
    // the autoincrement id, and it is a separate value from that id.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_check_type_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catId` INTEGER NOT NULL, `cat` TEXT NOT NULL, `uid` TEXT NOT NULL, `color` TEXT NOT NULL)");
    // state defaults to 0 when an insert omits it. The validator records this as the default text
    // "0", so removing or changing the DEFAULT clause without editing the validator fails
    // validation.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_check_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `catId` INTEGER NOT NULL, `uid` TEXT NOT NULL, `state` INTEGER NOT NULL DEFAULT 0)");
    // content is the only nullable column. t_date and addTime are stored as INTEGER while t_name,
    // city, t_cover, uid and mood are required text.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `t_name` TEXT NOT NULL, `city` TEXT NOT NULL, `t_cover` TEXT NOT NULL, `t_date` INTEGER NOT NULL, `content` TEXT, `addTime` INTEGER NOT NULL, `uid` TEXT NOT NULL, `mood` TEXT NOT NULL)");
    // Sixteen columns, the widest table after t_schedule_destination. longitude and latitude are
    // REAL, unlike the text coordinate columns of the schedule tables. Three columns carry
    // defaults: t_add_time gets 0, and media_type and from_type both get 1. These appear in the
    // validator as the texts "0", "1" and "1".
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `t_image_url` TEXT NOT NULL, `t_url` TEXT NOT NULL, `t_image_original_url` TEXT NOT NULL, `t_width` INTEGER NOT NULL, `t_height` INTEGER NOT NULL, `t_note_id` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `t_name` TEXT NOT NULL, `t_date` INTEGER NOT NULL, `t_content` TEXT, `t_add_time` INTEGER NOT NULL DEFAULT 0, `media_type` INTEGER NOT NULL DEFAULT 1, `from_type` INTEGER NOT NULL DEFAULT 1, `city` TEXT)");
    // temperature and weather may be NULL. last_update_time, tips_id and day are required
    // integers.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_destination_city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_name` TEXT NOT NULL, `city_code` TEXT NOT NULL, `temperature` TEXT, `weather` TEXT, `last_update_time` INTEGER NOT NULL, `tips_id` INTEGER NOT NULL, `day` INTEGER NOT NULL)");
    // The primary key is plan_id, the second column, while uid comes first. The validator marks
    // plan_id with key position 1 and uid with 0, so the position in the column list does not
    // decide which column is the key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_trip_plan` (`uid` TEXT NOT NULL, `plan_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `peoples` INTEGER NOT NULL, `tips_id` INTEGER NOT NULL, PRIMARY KEY(`plan_id`))");
    // Ten columns, every one NOT NULL with no default, so an insert that leaves out any t_ field
    // fails.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `t_url` TEXT NOT NULL, `t_cover` TEXT NOT NULL, `t_path` TEXT NOT NULL, `t_title` TEXT NOT NULL, `t_summary` TEXT NOT NULL, `t_create_time` INTEGER NOT NULL, `t_uid` TEXT NOT NULL, `t_tags` TEXT NOT NULL, `t_source` TEXT NOT NULL)");
    // Six columns. Apart from the autoincrement id, all are NOT NULL text, and this includes type,
    // which is INTEGER in several other tables.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT NOT NULL, `city_name` TEXT NOT NULL, `city_name_en` TEXT NOT NULL, `ciimgty_name` TEXT NOT NULL, `type` TEXT NOT NULL)");
    // Four columns with id as a table-level PRIMARY KEY without AUTOINCREMENT. t_op and t_data are
    // required text and t_biz is a required integer.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_sync_data_set` (`id` INTEGER NOT NULL, `t_biz` INTEGER NOT NULL, `t_op` TEXT NOT NULL, `t_data` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // The key column is temp_id rather than id, and the validator marks temp_id as primary-key
    // position 1 to match.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_check_list_temp` (`temp_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `temp_name` TEXT NOT NULL, `uid` TEXT NOT NULL, `content` TEXT NOT NULL, `create_date` INTEGER NOT NULL)");
    // createTime and updateTime use camelCase names, unlike the snake_case time columns in most
    // tables. The validator must spell them the same way because TableInfo compares column names
    // exactly.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_road_book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` TEXT NOT NULL, `route` TEXT NOT NULL, `uid` TEXT NOT NULL, `cover_url` TEXT NOT NULL, `title` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
    // plan_id is declared TEXT in this table, while t_trip_plan and the schedule tables store
    // plan_id as INTEGER. The validator expects TEXT here.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_travel_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `title` TEXT NOT NULL, `plan_id` TEXT NOT NULL, `content` TEXT NOT NULL, `create_time` INTEGER NOT NULL)");
    // Twelve columns, all NOT NULL with no default. event_id, auto_location, maker and reminder
    // are integers that every insert must supply.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schedule_id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `content` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `auto_location` INTEGER NOT NULL, `maker` INTEGER NOT NULL, `reminder` INTEGER NOT NULL)");
    // Seven columns. longitude and latitude are REAL like in t_image, and city is NOT NULL here
    // although it is nullable in t_image.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_location_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `address` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `city` TEXT NOT NULL)");
    // This is the schema's only index. The validator expects it under the same name, as
    // non-unique, on createTime in ascending order. Renaming it, adding UNIQUE or adding columns
    // needs the same change in onValidateSchema. Dropping t_location_log removes the index along
    // with it.
    db.execSQL("CREATE INDEX IF NOT EXISTS `create_time_index` ON `t_location_log` (`createTime`)");
    // Four columns. tipsId and placeId are camelCase integers, unlike tips_id in the trip tables.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_place_extend` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tipsId` INTEGER NOT NULL, `placeId` INTEGER NOT NULL, `content` TEXT NOT NULL)");
    // url defaults to an empty SQL string literal. The validator expects the same literal text,
    // quotes included, as its default value.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_remote_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `configs` TEXT NOT NULL, `ext1` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `url` TEXT NOT NULL DEFAULT '')");
    // note_id defaults to 0, which the validator records as the text "0". name, uid and content
    // are required text.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_diary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_id` INTEGER NOT NULL DEFAULT 0, `name` TEXT NOT NULL, `uid` TEXT NOT NULL, `content` TEXT NOT NULL, `create_date` INTEGER NOT NULL)");
    // Room stores the schema identity hash to detect schema changes
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Uses the fixed id 42 with INSERT OR REPLACE, so running this again overwrites the stored
    // hash instead of adding a second row.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0fe2e14d33ae5d97159f71fbae827400')");
  }

  /**
   * Removes all 22 entity tables and then tells each registered callback through
   * onDestructiveMigration. IF EXISTS lets it run on a file where some tables were never created
   * without raising an error. room_master_table is not dropped here. The index on t_location_log
   * goes with its table.
   */
  @Override
  public void dropAllTables(final SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `t_trip_tips`");
    db.execSQL("DROP TABLE IF EXISTS `t_schedule_flight`");
    db.execSQL("DROP TABLE IF EXISTS `t_schedule_train`");
    db.execSQL("DROP TABLE IF EXISTS `t_schedule_hotel`");
    db.execSQL("DROP TABLE IF EXISTS `t_schedule_destination`");
    db.execSQL("DROP TABLE IF EXISTS `t_check_type_list`");
    db.execSQL("DROP TABLE IF EXISTS `t_check_item`");
    db.execSQL("DROP TABLE IF EXISTS `t_note`");
    db.execSQL("DROP TABLE IF EXISTS `t_image`");
    db.execSQL("DROP TABLE IF EXISTS `t_destination_city`");
    db.execSQL("DROP TABLE IF EXISTS `t_trip_plan`");
    db.execSQL("DROP TABLE IF EXISTS `t_bookmark`");
    db.execSQL("DROP TABLE IF EXISTS `t_city`");
    db.execSQL("DROP TABLE IF EXISTS `t_sync_data_set`");
    db.execSQL("DROP TABLE IF EXISTS `t_check_list_temp`");
    db.execSQL("DROP TABLE IF EXISTS `t_road_book`");
    db.execSQL("DROP TABLE IF EXISTS `t_travel_note`");
    db.execSQL("DROP TABLE IF EXISTS `t_schedule`");
    db.execSQL("DROP TABLE IF EXISTS `t_location_log`");
    db.execSQL("DROP TABLE IF EXISTS `t_place_extend`");
    db.execSQL("DROP TABLE IF EXISTS `t_remote_config`");
    db.execSQL("DROP TABLE IF EXISTS `t_diary`");
    // Callbacks are fetched and notified only after every drop has run, so onDestructiveMigration
    // sees a file with the entity tables already gone. A null list skips the notification step
    // entirely.
    final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onDestructiveMigration(db);
      }
    }
  }

  /**
   * Runs after createAllTables has built a new file. It only forwards the event to each registered
   * callback, in list order, with the same connection, so callbacks can already read and write
   * every table.
   */
  @Override
  public void onCreate(final SupportSQLiteDatabase db) {
    // The lookup may return null, and the loop is guarded so that a null list results in no calls.
    final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getCallbackList(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(db);
      }
    }
  }

  /**
   * Runs on every open, after any creation or migration has finished.
   */
  @Override
  public void onOpen(final SupportSQLiteDatabase db) {
    // The connection is handed to the database object first, then the invalidation tracker is set
    // up on it, and only then do callbacks get onOpen. Callbacks therefore run after both steps
    // have completed.
    AppDatabase_Impl.setDatabase(database, db);
    AppDatabase_Impl.initInvalidationTracker(database, db);
    // As in onCreate and dropAllTables, a null list skips the callback loop.
    final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getCallbackItems(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(db);
      }
    }
  }

  /**
   * Runs before the migration steps. It removes the triggers Room uses to keep FTS tables in sync,
   * so migrations can rewrite tables without those triggers firing. No FTS table is declared in
   * createAllTables.
   */
  @Override
  public void onPreMigrate(final SupportSQLiteDatabase db) {
    DBUtil.dropFtsSyncTriggers(db);
  }

  /**
   * Left empty, so no work is done after the migration steps and before validation.
   */
  @Override
  public void onPostMigrate(final SupportSQLiteDatabase db) {
  }

  /**
   * Checks the live file against the expected layout, table by table, in the same order as
   * createAllTables. For each table it builds a TableInfo from literal column, foreign-key and
   * index descriptions, reads the actual layout with TableInfo.read, and compares the two. The
   * first mismatch returns a failed result whose message names the table and its entity class and
   * prints both descriptions, and later tables are not checked. Success needs all 22 tables to
   * match. room_master_table is not checked.
   */
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(
      final SupportSQLiteDatabase db) {
    // Each Column gets the name, the declared type, the notNull flag, the primary-key position (0
    // for none, 1 for the first key column), the default as SQL text or null, and its origin. For
    // example, tips_id gets position 1 and t_delete gets the default "0" from its DEFAULT 0
    // clause. The map capacity of 7 equals the number of columns put into it.
    final HashMap<String, TableInfo.Column> _columnsTripTipsTable = new HashMap<String, TableInfo.Column>(7);
    _columnsTripTipsTable.put("tips_id", new TableInfo.Column("tips_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTripTipsTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTripTipsTable.put("days", new TableInfo.Column("days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTripTipsTable.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTripTipsTable.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTripTipsTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTripTipsTable.put("t_delete", new TableInfo.Column("t_delete", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    // No foreign keys or indices are declared for t_trip_tips, so both sets are empty. An index
    // added to this table in createAllTables would show up in the read description and make the
    // comparison fail until it is added here too.
    final HashSet<TableInfo.ForeignKey> _foreignKeysTripTipsTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesTripTipsTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoTripTipsTable = new TableInfo("t_trip_tips", _columnsTripTipsTable, _foreignKeysTripTipsTable, _indicesTripTipsTable);
    // Reads the table's description from the open file itself. If the table is missing, the read
    // description has no columns and the comparison below fails.
    final TableInfo _existingTripTipsTable = TableInfo.read(db, "t_trip_tips");
    // TableInfo.equals compares the table name, the columns, the foreign keys and the indices. The
    // false result carries a message of the form table(entity class), then "Expected:" and
    // "Found:" with both descriptions, which is what Room reports when validation fails.
    if (!_infoTripTipsTable.equals(_existingTripTipsTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_trip_tips(com.seldevex.datasource.local.entities.TripTipsEntity).\n"
              + " Expected:\n" + _infoTripTipsTable + "\n"
              + " Found:\n" + _existingTripTipsTable);
    }
    // Fifteen entries, matching the 15 columns of t_schedule_flight. Only id has key position 1,
    // and flight_number, boarding, price and remark carry false notNull flags, just as those four
    // columns lack NOT NULL in the CREATE statement.
    final HashMap<String, TableInfo.Column> _columnsScheduleFlightTable = new HashMap<String, TableInfo.Column>(15);
    _columnsScheduleFlightTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("start_name", new TableInfo.Column("start_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("end_name", new TableInfo.Column("end_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("start_city_name", new TableInfo.Column("start_city_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("end_city_name", new TableInfo.Column("end_city_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("flight_number", new TableInfo.Column("flight_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("boarding", new TableInfo.Column("boarding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("start_long_lat", new TableInfo.Column("start_long_lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleFlightTable.put("end_long_lat", new TableInfo.Column("end_long_lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleFlightTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesScheduleFlightTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoScheduleFlightTable = new TableInfo("t_schedule_flight", _columnsScheduleFlightTable, _foreignKeysScheduleFlightTable, _indicesScheduleFlightTable);
    final TableInfo _existingScheduleFlightTable = TableInfo.read(db, "t_schedule_flight");
    if (!_infoScheduleFlightTable.equals(_existingScheduleFlightTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_schedule_flight(com.seldevex.datasource.local.entities.ScheduleFlightEntity).\n"
              + " Expected:\n" + _infoScheduleFlightTable + "\n"
              + " Found:\n" + _existingScheduleFlightTable);
    }
    // Fifteen entries for t_schedule_train. The nullable set is train_number, boarding,
    // train_room, train_seat, price and remark, and each has a false notNull flag here.
    final HashMap<String, TableInfo.Column> _columnsScheduleTrainTable = new HashMap<String, TableInfo.Column>(15);
    _columnsScheduleTrainTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("start_name", new TableInfo.Column("start_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("end_name", new TableInfo.Column("end_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("train_number", new TableInfo.Column("train_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("boarding", new TableInfo.Column("boarding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("train_room", new TableInfo.Column("train_room", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("train_seat", new TableInfo.Column("train_seat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("start_long_lat", new TableInfo.Column("start_long_lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTrainTable.put("end_long_lat", new TableInfo.Column("end_long_lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleTrainTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesScheduleTrainTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoScheduleTrainTable = new TableInfo("t_schedule_train", _columnsScheduleTrainTable, _foreignKeysScheduleTrainTable, _indicesScheduleTrainTable);
    final TableInfo _existingScheduleTrainTable = TableInfo.read(db, "t_schedule_train");
    if (!_infoScheduleTrainTable.equals(_existingScheduleTrainTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_schedule_train(com.seldevex.datasource.local.entities.ScheduleTrainEntity).\n"
              + " Expected:\n" + _infoScheduleTrainTable + "\n"
              + " Found:\n" + _existingScheduleTrainTable);
    }
    // Ten entries for t_schedule_hotel. price and remark are marked notNull true here, unlike in
    // the flight and train tables, and location_address is the only false flag.
    final HashMap<String, TableInfo.Column> _columnsScheduleHotelTable = new HashMap<String, TableInfo.Column>(10);
    _columnsScheduleHotelTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleHotelTable.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleHotelTable.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleHotelTable.put("location_address", new TableInfo.Column("location_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleHotelTable.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleHotelTable.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleHotelTable.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleHotelTable.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleHotelTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleHotelTable.put("long_lat", new TableInfo.Column("long_lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleHotelTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesScheduleHotelTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoScheduleHotelTable = new TableInfo("t_schedule_hotel", _columnsScheduleHotelTable, _foreignKeysScheduleHotelTable, _indicesScheduleHotelTable);
    final TableInfo _existingScheduleHotelTable = TableInfo.read(db, "t_schedule_hotel");
    if (!_infoScheduleHotelTable.equals(_existingScheduleHotelTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_schedule_hotel(com.seldevex.datasource.local.entities.ScheduleHotelEntity).\n"
              + " Expected:\n" + _infoScheduleHotelTable + "\n"
              + " Found:\n" + _existingScheduleHotelTable);
    }
    // Seventeen entries, keyed by content_id at position 1. The false notNull flags on
    // location_address, price, cover and city mirror the four nullable columns in the CREATE
    // statement.
    final HashMap<String, TableInfo.Column> _columnsScheduleDestinationTable = new HashMap<String, TableInfo.Column>(17);
    _columnsScheduleDestinationTable.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("tips_id", new TableInfo.Column("tips_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("location_address", new TableInfo.Column("location_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("long_lat", new TableInfo.Column("long_lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("t_create_time", new TableInfo.Column("t_create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("t_todo_count", new TableInfo.Column("t_todo_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("t_poi_id", new TableInfo.Column("t_poi_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("t_city_code", new TableInfo.Column("t_city_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleDestinationTable.put("t_sort", new TableInfo.Column("t_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleDestinationTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesScheduleDestinationTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoScheduleDestinationTable = new TableInfo("t_schedule_destination", _columnsScheduleDestinationTable, _foreignKeysScheduleDestinationTable, _indicesScheduleDestinationTable);
    final TableInfo _existingScheduleDestinationTable = TableInfo.read(db, "t_schedule_destination");
    if (!_infoScheduleDestinationTable.equals(_existingScheduleDestinationTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_schedule_destination(com.seldevex.datasource.local.entities.ScheduleDestEntity).\n"
              + " Expected:\n" + _infoScheduleDestinationTable + "\n"
              + " Found:\n" + _existingScheduleDestinationTable);
    }
    // Five entries. Only the autoincrement id has key position 1, and catId is an ordinary
    // required integer.
    final HashMap<String, TableInfo.Column> _columnsCheckTypeListTable = new HashMap<String, TableInfo.Column>(5);
    _columnsCheckTypeListTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCheckTypeListTable.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCheckTypeListTable.put("cat", new TableInfo.Column("cat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCheckTypeListTable.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCheckTypeListTable.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCheckTypeListTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCheckTypeListTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCheckTypeListTable = new TableInfo("t_check_type_list", _columnsCheckTypeListTable, _foreignKeysCheckTypeListTable, _indicesCheckTypeListTable);
    final TableInfo _existingCheckTypeListTable = TableInfo.read(db, "t_check_type_list");
    if (!_infoCheckTypeListTable.equals(_existingCheckTypeListTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_check_type_list(com.seldevex.datasource.local.entities.CheckListTypeEntity).\n"
              + " Expected:\n" + _infoCheckTypeListTable + "\n"
              + " Found:\n" + _existingCheckTypeListTable);
    }
    final HashMap<String, TableInfo.Column> _columnsCheckItemTable = new HashMap<String, TableInfo.Column>(5);
    _columnsCheckItemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCheckItemTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCheckItemTable.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCheckItemTable.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // state carries the default text "0", mirroring DEFAULT 0 in t_check_item, so the comparison
    // also checks that clause.
    _columnsCheckItemTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCheckItemTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCheckItemTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCheckItemTable = new TableInfo("t_check_item", _columnsCheckItemTable, _foreignKeysCheckItemTable, _indicesCheckItemTable);
    final TableInfo _existingCheckItemTable = TableInfo.read(db, "t_check_item");
    if (!_infoCheckItemTable.equals(_existingCheckItemTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_check_item(com.seldevex.datasource.local.entities.CheckItemEntity).\n"
              + " Expected:\n" + _infoCheckItemTable + "\n"
              + " Found:\n" + _existingCheckItemTable);
    }
    // Nine entries for t_note, with content as the single column whose notNull flag is false.
    final HashMap<String, TableInfo.Column> _columnsNoteTable = new HashMap<String, TableInfo.Column>(9);
    _columnsNoteTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNoteTable.put("t_name", new TableInfo.Column("t_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNoteTable.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNoteTable.put("t_cover", new TableInfo.Column("t_cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNoteTable.put("t_date", new TableInfo.Column("t_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNoteTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNoteTable.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNoteTable.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNoteTable.put("mood", new TableInfo.Column("mood", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysNoteTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesNoteTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoNoteTable = new TableInfo("t_note", _columnsNoteTable, _foreignKeysNoteTable, _indicesNoteTable);
    final TableInfo _existingNoteTable = TableInfo.read(db, "t_note");
    if (!_infoNoteTable.equals(_existingNoteTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_note(com.seldevex.datasource.local.entities.NoteEntity).\n"
              + " Expected:\n" + _infoNoteTable + "\n"
              + " Found:\n" + _existingNoteTable);
    }
    // Sixteen entries for t_image. The REAL type on longitude and latitude and the three defaults
    // below must match the CREATE statement exactly.
    final HashMap<String, TableInfo.Column> _columnsImageTable = new HashMap<String, TableInfo.Column>(16);
    _columnsImageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("t_image_url", new TableInfo.Column("t_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("t_url", new TableInfo.Column("t_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("t_image_original_url", new TableInfo.Column("t_image_original_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("t_width", new TableInfo.Column("t_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("t_height", new TableInfo.Column("t_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("t_note_id", new TableInfo.Column("t_note_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("t_name", new TableInfo.Column("t_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("t_date", new TableInfo.Column("t_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("t_content", new TableInfo.Column("t_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The defaults "0", "1" and "1" for t_add_time, media_type and from_type match the DEFAULT
    // clauses of t_image.
    _columnsImageTable.put("t_add_time", new TableInfo.Column("t_add_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("media_type", new TableInfo.Column("media_type", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("from_type", new TableInfo.Column("from_type", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
    _columnsImageTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysImageTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesImageTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoImageTable = new TableInfo("t_image", _columnsImageTable, _foreignKeysImageTable, _indicesImageTable);
    final TableInfo _existingImageTable = TableInfo.read(db, "t_image");
    if (!_infoImageTable.equals(_existingImageTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_image(com.seldevex.datasource.local.entities.ImageEntity).\n"
              + " Expected:\n" + _infoImageTable + "\n"
              + " Found:\n" + _existingImageTable);
    }
    // Eight entries. temperature and weather are the two columns marked notNull false.
    final HashMap<String, TableInfo.Column> _columnsDestinationCityTable = new HashMap<String, TableInfo.Column>(8);
    _columnsDestinationCityTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDestinationCityTable.put("city_name", new TableInfo.Column("city_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDestinationCityTable.put("city_code", new TableInfo.Column("city_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDestinationCityTable.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDestinationCityTable.put("weather", new TableInfo.Column("weather", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDestinationCityTable.put("last_update_time", new TableInfo.Column("last_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDestinationCityTable.put("tips_id", new TableInfo.Column("tips_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDestinationCityTable.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDestinationCityTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDestinationCityTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoDestinationCityTable = new TableInfo("t_destination_city", _columnsDestinationCityTable, _foreignKeysDestinationCityTable, _indicesDestinationCityTable);
    final TableInfo _existingDestinationCityTable = TableInfo.read(db, "t_destination_city");
    if (!_infoDestinationCityTable.equals(_existingDestinationCityTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_destination_city(com.seldevex.datasource.local.entities.TripDestinationCity).\n"
              + " Expected:\n" + _infoDestinationCityTable + "\n"
              + " Found:\n" + _existingDestinationCityTable);
    }
    // Entries are keyed by column name in a HashMap, so the order of these puts does not matter.
    // Here uid is put first with position 0, and plan_id carries key position 1.
    final HashMap<String, TableInfo.Column> _columnsTripPlanTable = new HashMap<String, TableInfo.Column>(8);
    _columnsTripPlanTable.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTripPlanTable.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTripPlanTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTripPlanTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTripPlanTable.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTripPlanTable.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTripPlanTable.put("peoples", new TableInfo.Column("peoples", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTripPlanTable.put("tips_id", new TableInfo.Column("tips_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysTripPlanTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesTripPlanTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoTripPlanTable = new TableInfo("t_trip_plan", _columnsTripPlanTable, _foreignKeysTripPlanTable, _indicesTripPlanTable);
    final TableInfo _existingTripPlanTable = TableInfo.read(db, "t_trip_plan");
    if (!_infoTripPlanTable.equals(_existingTripPlanTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_trip_plan(com.seldevex.datasource.local.entities.TripPlanEntity).\n"
              + " Expected:\n" + _infoTripPlanTable + "\n"
              + " Found:\n" + _existingTripPlanTable);
    }
    // Ten entries for t_bookmark, all marked notNull true with no defaults.
    final HashMap<String, TableInfo.Column> _columnsBookmarkTable = new HashMap<String, TableInfo.Column>(10);
    _columnsBookmarkTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkTable.put("t_url", new TableInfo.Column("t_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkTable.put("t_cover", new TableInfo.Column("t_cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkTable.put("t_path", new TableInfo.Column("t_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkTable.put("t_title", new TableInfo.Column("t_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkTable.put("t_summary", new TableInfo.Column("t_summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkTable.put("t_create_time", new TableInfo.Column("t_create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkTable.put("t_uid", new TableInfo.Column("t_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkTable.put("t_tags", new TableInfo.Column("t_tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkTable.put("t_source", new TableInfo.Column("t_source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesBookmarkTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoBookmarkTable = new TableInfo("t_bookmark", _columnsBookmarkTable, _foreignKeysBookmarkTable, _indicesBookmarkTable);
    final TableInfo _existingBookmarkTable = TableInfo.read(db, "t_bookmark");
    if (!_infoBookmarkTable.equals(_existingBookmarkTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_bookmark(com.seldevex.datasource.local.entities.BookmarkEntity).\n"
              + " Expected:\n" + _infoBookmarkTable + "\n"
              + " Found:\n" + _existingBookmarkTable);
    }
    // Six entries for t_city. The column names must match the CREATE statement character for
    // character, including ciimgty_name.
    final HashMap<String, TableInfo.Column> _columnsCityTable = new HashMap<String, TableInfo.Column>(6);
    _columnsCityTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCityTable.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCityTable.put("city_name", new TableInfo.Column("city_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCityTable.put("city_name_en", new TableInfo.Column("city_name_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCityTable.put("ciimgty_name", new TableInfo.Column("ciimgty_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCityTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCityTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCityTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCityTable = new TableInfo("t_city", _columnsCityTable, _foreignKeysCityTable, _indicesCityTable);
    final TableInfo _existingCityTable = TableInfo.read(db, "t_city");
    if (!_infoCityTable.equals(_existingCityTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_city(com.seldevex.datasource.local.dao.CityEntity).\n"
              + " Expected:\n" + _infoCityTable + "\n"
              + " Found:\n" + _existingCityTable);
    }
    // Four entries. id is the key at position 1 even though the CREATE statement declares it
    // without AUTOINCREMENT.
    final HashMap<String, TableInfo.Column> _columnsSyncDataSetTable = new HashMap<String, TableInfo.Column>(4);
    _columnsSyncDataSetTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSyncDataSetTable.put("t_biz", new TableInfo.Column("t_biz", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSyncDataSetTable.put("t_op", new TableInfo.Column("t_op", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSyncDataSetTable.put("t_data", new TableInfo.Column("t_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSyncDataSetTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSyncDataSetTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSyncDataSetTable = new TableInfo("t_sync_data_set", _columnsSyncDataSetTable, _foreignKeysSyncDataSetTable, _indicesSyncDataSetTable);
    final TableInfo _existingSyncDataSetTable = TableInfo.read(db, "t_sync_data_set");
    if (!_infoSyncDataSetTable.equals(_existingSyncDataSetTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_sync_data_set(com.seldevex.datasource.local.dao.SyncDataSetEntity).\n"
              + " Expected:\n" + _infoSyncDataSetTable + "\n"
              + " Found:\n" + _existingSyncDataSetTable);
    }
    // temp_id is the key column here, at position 1.
    final HashMap<String, TableInfo.Column> _columnsCheckListTempTable = new HashMap<String, TableInfo.Column>(5);
    _columnsCheckListTempTable.put("temp_id", new TableInfo.Column("temp_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCheckListTempTable.put("temp_name", new TableInfo.Column("temp_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCheckListTempTable.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCheckListTempTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCheckListTempTable.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCheckListTempTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCheckListTempTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCheckListTempTable = new TableInfo("t_check_list_temp", _columnsCheckListTempTable, _foreignKeysCheckListTempTable, _indicesCheckListTempTable);
    final TableInfo _existingCheckListTempTable = TableInfo.read(db, "t_check_list_temp");
    if (!_infoCheckListTempTable.equals(_existingCheckListTempTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_check_list_temp(com.seldevex.datasource.local.entities.CheckListTemplateEntity).\n"
              + " Expected:\n" + _infoCheckListTempTable + "\n"
              + " Found:\n" + _existingCheckListTempTable);
    }
    // Eight entries for t_road_book, with createTime and updateTime spelled in camelCase as in the
    // CREATE statement.
    final HashMap<String, TableInfo.Column> _columnsRoadBookTable = new HashMap<String, TableInfo.Column>(8);
    _columnsRoadBookTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRoadBookTable.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRoadBookTable.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRoadBookTable.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRoadBookTable.put("cover_url", new TableInfo.Column("cover_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRoadBookTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRoadBookTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRoadBookTable.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysRoadBookTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesRoadBookTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoRoadBookTable = new TableInfo("t_road_book", _columnsRoadBookTable, _foreignKeysRoadBookTable, _indicesRoadBookTable);
    final TableInfo _existingRoadBookTable = TableInfo.read(db, "t_road_book");
    if (!_infoRoadBookTable.equals(_existingRoadBookTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_road_book(com.seldevex.datasource.local.entities.RoadBookEntity).\n"
              + " Expected:\n" + _infoRoadBookTable + "\n"
              + " Found:\n" + _existingRoadBookTable);
    }
    // plan_id is expected as TEXT in this table, matching its CREATE statement rather than the
    // INTEGER plan_id of other tables.
    final HashMap<String, TableInfo.Column> _columnsTravelNoteTable = new HashMap<String, TableInfo.Column>(7);
    _columnsTravelNoteTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTravelNoteTable.put("note_id", new TableInfo.Column("note_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTravelNoteTable.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTravelNoteTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTravelNoteTable.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTravelNoteTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTravelNoteTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysTravelNoteTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesTravelNoteTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoTravelNoteTable = new TableInfo("t_travel_note", _columnsTravelNoteTable, _foreignKeysTravelNoteTable, _indicesTravelNoteTable);
    final TableInfo _existingTravelNoteTable = TableInfo.read(db, "t_travel_note");
    if (!_infoTravelNoteTable.equals(_existingTravelNoteTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_travel_note(com.seldevex.datasource.local.entities.TravelNoteEntity).\n"
              + " Expected:\n" + _infoTravelNoteTable + "\n"
              + " Found:\n" + _existingTravelNoteTable);
    }
    // Twelve entries for t_schedule, every one marked notNull true.
    final HashMap<String, TableInfo.Column> _columnsScheduleTable = new HashMap<String, TableInfo.Column>(12);
    _columnsScheduleTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTable.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTable.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTable.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTable.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTable.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTable.put("auto_location", new TableInfo.Column("auto_location", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTable.put("maker", new TableInfo.Column("maker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScheduleTable.put("reminder", new TableInfo.Column("reminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesScheduleTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoScheduleTable = new TableInfo("t_schedule", _columnsScheduleTable, _foreignKeysScheduleTable, _indicesScheduleTable);
    final TableInfo _existingScheduleTable = TableInfo.read(db, "t_schedule");
    if (!_infoScheduleTable.equals(_existingScheduleTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_schedule(com.seldevex.datasource.local.entities.ScheduleEntity).\n"
              + " Expected:\n" + _infoScheduleTable + "\n"
              + " Found:\n" + _existingScheduleTable);
    }
    // Seven entries for t_location_log. This is the only table whose expected index set is not
    // empty.
    final HashMap<String, TableInfo.Column> _columnsLocationLogTable = new HashMap<String, TableInfo.Column>(7);
    _columnsLocationLogTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocationLogTable.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocationLogTable.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocationLogTable.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocationLogTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocationLogTable.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocationLogTable.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysLocationLogTable = new HashSet<TableInfo.ForeignKey>(0);
    // The set of capacity 1 holds the single expected index: create_time_index, non-unique, over
    // createTime with order ASC. The CREATE INDEX statement gives no direction, and SQLite treats
    // that as ascending, so the two agree.
    final HashSet<TableInfo.Index> _indicesLocationLogTable = new HashSet<TableInfo.Index>(1);
    _indicesLocationLogTable.add(new TableInfo.Index("create_time_index", false, Arrays.<String>asList("createTime"), Arrays.<String>asList("ASC")));
    final TableInfo _infoLocationLogTable = new TableInfo("t_location_log", _columnsLocationLogTable, _foreignKeysLocationLogTable, _indicesLocationLogTable);
    final TableInfo _existingLocationLogTable = TableInfo.read(db, "t_location_log");
    if (!_infoLocationLogTable.equals(_existingLocationLogTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_location_log(com.seldevex.datasource.local.entities.LocationLogEntity).\n"
              + " Expected:\n" + _infoLocationLogTable + "\n"
              + " Found:\n" + _existingLocationLogTable);
    }
    // Four entries for t_place_extend, with tipsId and placeId as required integers.
    final HashMap<String, TableInfo.Column> _columnsPlaceExtendTable = new HashMap<String, TableInfo.Column>(4);
    _columnsPlaceExtendTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlaceExtendTable.put("tipsId", new TableInfo.Column("tipsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlaceExtendTable.put("placeId", new TableInfo.Column("placeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlaceExtendTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPlaceExtendTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPlaceExtendTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPlaceExtendTable = new TableInfo("t_place_extend", _columnsPlaceExtendTable, _foreignKeysPlaceExtendTable, _indicesPlaceExtendTable);
    final TableInfo _existingPlaceExtendTable = TableInfo.read(db, "t_place_extend");
    if (!_infoPlaceExtendTable.equals(_existingPlaceExtendTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_place_extend(com.seldevex.datasource.local.entities.PlaceExtendEntity).\n"
              + " Expected:\n" + _infoPlaceExtendTable + "\n"
              + " Found:\n" + _existingPlaceExtendTable);
    }
    final HashMap<String, TableInfo.Column> _columnsRemoteConfigTable = new HashMap<String, TableInfo.Column>(5);
    _columnsRemoteConfigTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRemoteConfigTable.put("configs", new TableInfo.Column("configs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRemoteConfigTable.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRemoteConfigTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The default is the quoted literal text from the url column's DEFAULT clause, quotes
    // included.
    _columnsRemoteConfigTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteConfigTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesRemoteConfigTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoRemoteConfigTable = new TableInfo("t_remote_config", _columnsRemoteConfigTable, _foreignKeysRemoteConfigTable, _indicesRemoteConfigTable);
    final TableInfo _existingRemoteConfigTable = TableInfo.read(db, "t_remote_config");
    if (!_infoRemoteConfigTable.equals(_existingRemoteConfigTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_remote_config(com.seldevex.datasource.local.dao.RemoteConfigEntity).\n"
              + " Expected:\n" + _infoRemoteConfigTable + "\n"
              + " Found:\n" + _existingRemoteConfigTable);
    }
    // Six entries for t_diary, the last table checked.
    final HashMap<String, TableInfo.Column> _columnsDiaryTable = new HashMap<String, TableInfo.Column>(6);
    _columnsDiaryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // note_id carries the default text "0", matching DEFAULT 0 in t_diary.
    _columnsDiaryTable.put("note_id", new TableInfo.Column("note_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    _columnsDiaryTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDiaryTable.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDiaryTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDiaryTable.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDiaryTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDiaryTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoDiaryTable = new TableInfo("t_diary", _columnsDiaryTable, _foreignKeysDiaryTable, _indicesDiaryTable);
    final TableInfo _existingDiaryTable = TableInfo.read(db, "t_diary");
    if (!_infoDiaryTable.equals(_existingDiaryTable)) {
      return new RoomOpenHelper.ValidationResult(false, "t_diary(com.seldevex.datasource.local.entities.DiaryEntity).\n"
              + " Expected:\n" + _infoDiaryTable + "\n"
              + " Found:\n" + _existingDiaryTable);
    }
    // Reached only when all 22 tables matched. It returns success with no message.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
