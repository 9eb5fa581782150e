/*
 * Creates the app's single Room database in AppDatabase.instance and fills its check list tables
 * from a bundled JSON resource. initDatabase must run before prepopulateCheckLists, which returns
 * without doing anything while the instance is still null. buildDatabase sets up type converters,
 * a callback that gets an IO coroutine scope, and the chain of schema migrations. backupExists
 * looks for a named file in BackupManager.backupDirectory.
 */
package com.seldevex.datasource.local

import com.blankj.utilcode.util.FileUtils

import android.content.Context
import androidx.room.Room
import app.backup.BackupManager
import com.seldevex.datasource.R
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.datasource.local.entities.CheckListTypeEntity
import app.entity.ListConverters
import app.entity.DateConverters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.report.CloudConfigParser
import util.AppContext
import com.blankj.utilcode.util.ConvertUtils

class DatabaseInitializer {

    /**
     * The outer null check skips the lock once the database exists. The inner check stops a thread
     * that was waiting on the lock from building a second database.
     */
    fun initDatabase(appContext: Context) {
        if (AppDatabase.instance == null) {
            synchronized(this) {
                if (AppDatabase.instance == null) {
                    AppDatabase.instance = buildDatabase(appContext)
                }
            }
        }
    }

    companion object {
        // Fills the check list tables from the bundled raw JSON resource
        @JvmStatic
        suspend fun prepopulateCheckLists() {
            val db = AppDatabase.instance ?: return
            val bytes = ConvertUtils.inputStream2Bytes(
                AppContext.getApp().resources.openRawResource(R.raw.itembundle)
            )
            // This throws if the resource bytes come back null. The bytes are decoded with the
            // platform default charset.
            val listOf = Json.decodeFromString<List<ItemListBean>>(String(bytes!!))
            val map =
                mutableMapOf<CheckListTypeEntity, List<CheckItemEntity>>()
            // Each bundle entry becomes one type and its list of items. Each item is linked by the
            // entry's id, not by a database row id. For example, an entry with id "a" and list
            // ["x","y"] gives one type and two items that both carry "a".
            listOf.forEach {
                val checkListType =
                    CheckListTypeEntity(0, it.id, it.cat, color = it.color)
                val checkListItem =
                    it.list.map { item -> CheckItemEntity(0, item, it.id) }.toMutableList()
                map[checkListType] = checkListItem
            }
            // All types are inserted first, then one batch of items per type. No transaction wraps
            // these calls.
            db.getCheckListDao().insertCheckListTypes(map.keys.toMutableList())
            for (list in map.values) {
                db.getCheckListDao().insertCheckItems(list)
            }
        }

        /**
         * Room moves the on-disk version to the current one through the migrations added here.
         * allowMainThreadQueries lets DAO calls run on the main thread.
         */
        fun buildDatabase(appContext: Context): AppDatabase {
            return Room.databaseBuilder(
                appContext,
                AppDatabase::class.java,
                "trip-db"
            )
                .enableMultiInstanceInvalidation()
                .allowMainThreadQueries()
                .addTypeConverter(ListConverters())
                .addTypeConverter(CloudConfigParser())
                .addTypeConverter(DateConverters())
                .addCallback(
                    BuildDatabaseCallback(
                        CoroutineScope(
                            Dispatchers.IO
                                    + SupervisorJob()
                        )
                    )
                )
                .addMigrations(AppDatabase.MIGRATION_1_2)
                .addMigrations(AppDatabase.MIGRATION_2_3)
                .addMigrations(AppDatabase.MIGRATION_3_4)
                .addMigrations(AppDatabase.MIGRATION_4_5)
                .addMigrations(AppDatabase.MIGRATION_5_6)
                .addMigrations(AppDatabase.MIGRATION_6_7)
                .addMigrations(AppDatabase.MIGRATION_7_8)
                .addMigrations(AppDatabase.MIGRATION_8_9)
                .addMigrations(AppDatabase.MIGRATION_10_11)
                .build()
        }

        /**
         * Adds a slash and backupName to the directory path, and returns false when no file exists
         * there.
         */
        fun backupExists(backupName: String): Boolean {
            return FileUtils.isFileExists(BackupManager.backupDirectory + "/" + backupName)
        }
    }
}
