package app.data.room;

import com.seldevex.app.todo.TodoAppDatabase_Impl;

public final class TodoAdapters {
    public final TodoAppDatabase_Impl database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final EntityDeleteUpdateAdapter deleteAdapter;
    public final EntityDeleteUpdateAdapter updateAdapter;

    public TodoAdapters(TodoAppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 0);
        // Kinds 0 and 1 select the t_todo delete and update statements of
        // EntityDeleteUpdateAdapter.
        this.deleteAdapter = new EntityDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new EntityDeleteUpdateAdapter(database, 1);
    }
}
