/*
 * Binds entities into Room insert statements and picks the target table from `table`. A value of 0
 * writes remote-config rows with INSERT OR REPLACE, and any other value writes diary rows with a
 * plain INSERT. createQuery supplies the SQL and bind fills its placeholders by position, so the
 * column order in both must stay in step. The entity passed in must match the chosen table, or the
 * cast throws. Diary content is turned into JSON text through the converters exposed by `db`,
 * which must then be a DiaryDaoImpl.
 */
package app.report

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.seldevex.datasource.local.AppDatabase_Impl
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.datasource.local.entities.DiaryEntity

import app.entity.DiaryContent
import app.entity.DiaryDaoImpl

class EntityInsertAdapter(
    @JvmField val db: Any,
    database: AppDatabase_Impl,
    @JvmField val table: Int,
) : EntityInsertionAdapter<Any>(database) {

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when(table) {
            0 -> {
                entity as RemoteConfigEntity
                // The first slot feeds nullif(?, 0), so an id of 0 is stored as NULL and SQLite
                // assigns a new rowid.
                statement.bindLong(1, entity.id.toLong())
                (db as RemoteConfigDao).getConverter()
                val string = entity.configs?.let { CloudConfigParser.toJson(it) }
                if (string == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, string)
                }
                statement.bindString(3, entity.ext1)
                statement.bindLong(4, entity.createTime)
                statement.bindString(5, entity.url)
            }

            else -> {
                entity as DiaryEntity
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.noteId)
                statement.bindString(3, entity.name)
                statement.bindString(4, entity.uid)
                (db as DiaryDaoImpl).diaryConverters()
                val row =
                    entity.content?.let {
                        db.diaryConverters().diaryToJson(it)
                    }
                if (row == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, row)
                }
                statement.bindLong(6, entity.createDate)
            }
        }
    }

    public override fun createQuery(): String {
        return when (table) {
            0 -> "INSERT OR REPLACE INTO `t_remote_config` (`id`,`configs`,`ext1`,`create_time`,`url`) VALUES (nullif(?, 0),?,?,?,?)"
            else -> "INSERT INTO `t_diary` (`id`,`note_id`,`name`,`uid`,`content`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?)"
        }
    }

}
