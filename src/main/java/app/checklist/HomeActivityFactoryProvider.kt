/*
 * Exposes the home activity's default factory for creating its ViewModels.
 */
package app.checklist

import com.seldevex.v.ui.list.TodoCheckListHomeActivity

private val HomeActivityFactoryProvider = { activity: TodoCheckListHomeActivity ->
    activity.defaultViewModelProviderFactory
}
