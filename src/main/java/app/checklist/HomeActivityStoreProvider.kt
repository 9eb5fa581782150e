/*
 * Pairs with HomeActivityFactoryProvider: together they supply the store, factory and extras that
 * ViewModel lookup on the home activity needs.
 */
package app.checklist

import com.seldevex.v.ui.list.TodoCheckListHomeActivity

// kind 为 0 时返回 ViewModelStore，否则返回默认 CreationExtras。
private val HomeActivityStoreProvider = { activity: TodoCheckListHomeActivity, kind: Int ->
    when (kind) {
        0 -> {
            activity.viewModelStore
        }
        else -> {
            activity.defaultViewModelCreationExtras
        }
    }
}
