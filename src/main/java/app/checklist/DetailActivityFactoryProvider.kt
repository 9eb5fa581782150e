/*
 * Exposes the detail activity's default factory for creating its ViewModels.
 */
package app.checklist

import com.seldevex.v.ui.list.TodoCheckDetailActivity

private val DetailActivityFactoryProvider = { activity: TodoCheckDetailActivity ->
    activity.defaultViewModelProviderFactory
}
