package app.ui.edit

import com.seldevex.app.todo.TodoEntity
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switching to IO keeps the database write off the caller's thread.
 */
internal suspend fun saveTodo(frag: EditTipsDestRecordFragment, todoEntity: TodoEntity) = withContext(Dispatchers.IO)
{
    insertTodo(frag, todoEntity)
}
