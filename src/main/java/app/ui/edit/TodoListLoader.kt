package app.ui.edit

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.seldevex.app.todo.TodoEntity
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import app.data.room.DaoCallable
import kotlinx.coroutines.CoroutineScope

class TodoListLoader(
    private val fragment: EditTipsDestRecordFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no database available, the adapter keeps its current list.
        val todoDb = fragment.travelDb.value ?: return
        val linkId = fragment.linkId
        // The statement comes from Room's pool with one argument slot, and the single placeholder
        // is bound at index 1, since binding is 1-based.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM t_todo WHERE t_link_id =?", 1)
        query.bindLong(1, linkId)
        val signal = androidx.room.util.createCancellationSignal()
        val todoDbRes = CoroutinesRoom.execute(
            todoDb.database,
            false,
            signal,
            DaoCallable(todoDb, query, 0)
        )
        // A null result leaves the adapter as it was, while an empty list clears it.
        @Suppress("UNCHECKED_CAST")
        val todoResult = todoDbRes as List<TodoEntity>?
        if (todoResult != null) {
            fragment.adapter.submitList(todoResult)
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
