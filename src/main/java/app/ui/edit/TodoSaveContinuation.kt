package app.ui.edit

import androidx.room.CoroutinesRoom
import com.seldevex.app.todo.TodoEntity
import app.data.room.TodoAdapters
import app.data.room.TransactionCallable
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the entity in a Room transaction.
 */
class TodoSaveContinuation(
    val entity: TodoEntity,
    val database: TodoAdapters?
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use, with the (unused) continuation of a compiled suspend block in the middle. */
    constructor(entity: TodoEntity, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, database: TodoAdapters?) :
        this(entity, database)

    override suspend fun invoke(scope: CoroutineScope) {
        // With no database nothing is written and the call completes normally.
        if (database != null) {
            CoroutinesRoom.execute(
                this.database.database,
                true,
                TransactionCallable(this.database, this.entity, 2)
            )
        }
    }
}
