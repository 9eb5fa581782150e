/*
 * Room insertion adapter that writes RoadBookEntity rows into t_road_book. Variant 0 replaces a
 * conflicting row and any other variant aborts. createQuery picks the SQL statement, and bind
 * fills its eight placeholders in column order. Both branches of bind bind the same values: route
 * is stored as Gson JSON text or NULL, and the other fields are written directly.
 */
package app.entity

import com.blankj.utilcode.util.GsonUtils

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.seldevex.datasource.local.AppDatabase_Impl
import com.seldevex.datasource.local.entities.RoadBookEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
class RoadBookInsertAdapter(private val dao: RoadBookDaoImpl,
    __db: AppDatabase_Impl,
    private val variant: Int) : EntityInsertionAdapter<RoadBookEntity>(__db) {
  override fun createQuery(): String = when (variant) {
    // nullif(?, 0) stores NULL in place of an id of 0, while any other id is written as given.
    0 -> "INSERT OR REPLACE INTO `t_road_book` (`id`,`book_id`,`route`,`uid`,`cover_url`,`title`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
    else ->
        "INSERT OR ABORT INTO `t_road_book` (`id`,`book_id`,`route`,`uid`,`cover_url`,`title`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
  }

  override fun bind(statement: SupportSQLiteStatement, value: RoadBookEntity) {
    when (variant) {
      0 -> {
        statement.bindLong(1, value.id)
        statement.bindString(2, value.bookId)
        dao.__roadInfoConverter.apply {
          // The JSON comes from GsonUtils.toJson rather than from a method of the converter
          // object. A null route binds NULL at placeholder 3.
          val _tmp: String? = value.route?.let { GsonUtils.toJson(it) }
          if (_tmp == null) {
            statement.bindNull(3)
          } else {
            statement.bindString(3, _tmp)
          }
        }
        // bindString requires non-null values for uid, coverUrl and title.
        statement.bindString(4, value.uid)
        statement.bindString(5, value.coverUrl)
        statement.bindString(6, value.title)
        statement.bindLong(7, value.createTime)
        statement.bindLong(8, value.updateTime)
      }
      else -> {
        statement.bindLong(1, value.id)
        statement.bindString(2, value.bookId)
        dao.__roadInfoConverter.apply {
          val _tmp: String? = value.route?.let { GsonUtils.toJson(it) }
          if (_tmp == null) {
            statement.bindNull(3)
          } else {
            statement.bindString(3, _tmp)
          }
        }
        statement.bindString(4, value.uid)
        statement.bindString(5, value.coverUrl)
        statement.bindString(6, value.title)
        statement.bindLong(7, value.createTime)
        statement.bindLong(8, value.updateTime)
      }
    }
  }
}
