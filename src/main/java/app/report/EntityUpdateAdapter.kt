/*
 * Binds entities into Room update statements for three tables chosen by `table`: 0 for remote
 * config, 1 for diary and anything else for road books. Each bind writes every column of the SET
 * list in createQuery order. It then binds the entity's id once more for the trailing WHERE `id` =
 * ? slot, so the row updated is the one whose key equals the entity's id. `db` must be the DAO
 * that matches the table, because its converters serialise diary content or routes to JSON.
 */
package app.report

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.seldevex.datasource.local.AppDatabase_Impl
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.datasource.local.entities.DiaryEntity
import com.seldevex.datasource.local.entities.RoadBookEntity

import app.entity.DiaryContent
import app.entity.RoadBookDaoImpl
import app.entity.DiaryDaoImpl

class EntityUpdateAdapter(
    @JvmField val db: Any,
    database: AppDatabase_Impl,
    @JvmField val table: Int,
) : EntityDeletionOrUpdateAdapter<Any>(database) {

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when(table) {
            0 -> {
                entity as RemoteConfigEntity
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
                // Slot 6 is the WHERE clause, and binding the same id as slot 1 keeps the key
                // unchanged while every other column is overwritten.
                statement.bindLong(6, entity.id.toLong())
            }

            1 -> {
                entity as DiaryEntity
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.noteId)
                statement.bindString(3, entity.name)
                statement.bindString(4, entity.uid)
                (db as DiaryDaoImpl).diaryConverters()
                val row = entity.content?.let {
                    db.diaryConverters().diaryToJson(it)
                }
                if (row == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, row)
                }
                statement.bindLong(6, entity.createDate)
                statement.bindLong(7, entity.id)
            }

            else -> {
                entity as RoadBookEntity
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.bookId)
                (db as RoadBookDaoImpl).routeConverters()
                val row = entity.route?.let {
                    db.routeConverters().routesToJson(it)
                }
                // A null route stores NULL in the route column rather than a serialised value.
                if (row == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, row)
                }
                statement.bindString(4, entity.uid)
                statement.bindString(5, entity.coverUrl)
                statement.bindString(6, entity.title)
                statement.bindLong(7, entity.createTime)
                statement.bindLong(8, entity.updateTime)
                statement.bindLong(9, entity.id)
            }
        }
    }

    public override fun createQuery(): String {
        return when(table) {
            // On a constraint conflict, UPDATE OR ABORT cancels only this statement's changes and
            // raises an error. The diary update carries no conflict clause, which in SQLite also
            // defaults to ABORT.
            0 -> "UPDATE OR ABORT `t_remote_config` SET `id` = ?,`configs` = ?,`ext1` = ?,`create_time` = ?,`url` = ? WHERE `id` = ?"
            1 -> "UPDATE `t_diary` SET `id` = ?,`note_id` = ?,`name` = ?,`uid` = ?,`content` = ?,`create_date` = ? WHERE `id` = ?"
            else -> "UPDATE OR ABORT `t_road_book` SET `id` = ?,`book_id` = ?,`route` = ?,`uid` = ?,`cover_url` = ?,`title` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?"
        }
    }
}
