package app.entity

import com.seldevex.datasource.local.entities.RoadBookEntity
import java.util.concurrent.Callable

/**
 * Writes road books (t_road_book) through [RoadBookDaoImpl] in one transaction, by kind, as the
 * road book repositories number them: 0 inserts one new road book and returns its row id; 1 updates
 * one and returns the rows changed; 23 inserts or replaces a list (from the server); 24 deletes the
 * road book whose book_id is the argument and returns the rows removed.
 */
class RoadBookCallable(
    private val dao: RoadBookDaoImpl,
    private val argument: Any,
    private val kind: Int,
) : Callable<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun call(): Any {
        val db = dao.db
        if (kind == 24) {
            val statement = dao.deleteByBookIdStatement.acquire()
            statement.bindString(1, argument as String)
            try {
                db.beginTransaction()
                try {
                    val rows = statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                    return rows
                } finally {
                    db.endTransaction()
                }
            } finally {
                dao.deleteByBookIdStatement.release(statement)
            }
        }
        db.beginTransaction()
        try {
            val result: Any = when (kind) {
                0 -> dao.insertOrAbortAdapter.insertAndReturnId(argument as RoadBookEntity)
                1 -> dao.updateAdapter.handle(argument)
                else -> dao.insertAdapter.insertAndReturnIdsList(argument as List<RoadBookEntity>)
            }
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}
