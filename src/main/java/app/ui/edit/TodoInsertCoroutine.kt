package app.ui.edit

import androidx.room.CoroutinesRoom
import app.data.room.TodoAdapters as TodoDao
import app.data.room.TransactionCallable
import com.seldevex.app.todo.TodoEntity
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment

// Stores the todo in a database transaction when the dao is available
internal suspend fun insertTodo(frag: EditTipsDestRecordFragment, todoEntity: TodoEntity)
{
    // Without a dao the call returns without storing anything.
    val dao: TodoDao? = frag.lazyConfig.value

    if (dao != null)
    {
        // true runs the callable inside a Room transaction.
        CoroutinesRoom.execute(dao.database, true, TransactionCallable(dao, todoEntity, 1))
    }
}
