/*
 * Room database over the t_todo table, with one process-wide instance built under a lock.
 * getInstance checks the volatile field, then checks again inside synchronized, so concurrent
 * first calls build only one database.
 */
package com.seldevex.app.todo

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.room.TodoAdapters

@Database(
    entities = [TodoEntity::class],
    exportSchema = false,
    version = 1
)
abstract class TodoAppDatabase : RoomDatabase() {
    abstract fun todoDao(): TodoAdapters

    companion object {
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE t_todo ADD COLUMN t_title TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE t_todo ADD COLUMN t_content TEXT NOT NULL DEFAULT ''")
            }
        }


        @Volatile
        @JvmField
        var instance: TodoAppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): TodoAppDatabase {
            return instance ?: synchronized(this) {
                instance ?: run {
                    val db = Room.databaseBuilder(
                        context,
                        TodoAppDatabase::class.java,
                        "todo-db"
                    )
                        .addMigrations(MIGRATION_1_2)
                        .build()
                    instance = db
                    db
                }
            }
        }
    }
}
