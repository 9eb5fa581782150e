package app.ui.edit

import androidx.room.CoroutinesRoom
import com.seldevex.app.todo.TodoEntity
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import app.data.room.TransactionCallable
import kotlinx.coroutines.CoroutineScope

class TodoCountContinuation(
    val entity: TodoEntity,
    val fragment: EditTipsDestRecordFragment
) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long {
        // With no database available, this returns 0 without querying anything.
        val houseDb = fragment.travelDb.value ?: return 0L
        val r = CoroutinesRoom.execute(
            houseDb.database,
            true,
            TransactionCallable(houseDb, entity, 0)
        )
        // The result is read as a Number, so an Int or a Long both widen to Long.
        return (r as Number).toLong()
    }
}
