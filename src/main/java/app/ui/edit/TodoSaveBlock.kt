package app.ui.edit

import com.seldevex.app.todo.TodoEntity
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that stores [todo] for [fragment] through [saveTodo], off the caller's thread.
 */
class TodoSaveCoroutine(
    private val todo: TodoEntity,
    private val fragment: EditTipsDestRecordFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        saveTodo(fragment, todo)
    }
}
