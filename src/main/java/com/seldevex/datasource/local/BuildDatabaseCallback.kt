/*
 * Room callback that launches check-list prepopulation only when the database file is first
 * created and a RemoteConfigMigrationJob on every open, both in the given scope.
 */
package com.seldevex.datasource.local

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.backup.RemoteConfigMigrationJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BuildDatabaseCallback(
    val scope: CoroutineScope
): RoomDatabase.Callback() {

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        scope.launch { DatabaseInitializer.prepopulateCheckLists() }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        // The job is passed directly as the coroutine block, so it runs as the launched
        // coroutine's body.
        scope.launch (block = RemoteConfigMigrationJob())
    }
}
