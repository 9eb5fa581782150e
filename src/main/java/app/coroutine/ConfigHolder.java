/*
 * Static holder for a default TaskDispatcher and a settable current one.
 */
package app.coroutine;

import app.entity.TaskDispatcher;

public abstract class ConfigHolder {
    public static final TaskDispatcher empty = new TaskDispatcher(null, null, 4, null);
    public static TaskDispatcher current;
}
