package com.seldevex.app.todo

import android.content.Context
import androidx.startup.Initializer

class WorkManagerInitializer : Initializer<TodoAppDatabase> {

    override fun create(context: Context): TodoAppDatabase {
        with(TodoAppDatabase.getInstance(context)) {
            return this
        }
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
