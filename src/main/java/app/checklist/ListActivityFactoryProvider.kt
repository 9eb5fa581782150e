/*
 * Exposes the list activity's default factory for creating its ViewModels.
 */
package app.checklist

import com.seldevex.v.ui.list.TodoCheckListActivity

private val ListActivityFactoryProvider = { activity: TodoCheckListActivity ->
    activity.defaultViewModelProviderFactory
}
