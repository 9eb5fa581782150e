/*
 * Pairs with ListActivityFactoryProvider to supply the store and extras for ViewModel lookup on
 * the list activity, shared by whatever that activity hosts.
 */
package app.checklist

import com.seldevex.v.ui.list.TodoCheckListActivity

// kind 为 0 时返回 ViewModelStore，否则返回默认 CreationExtras。
private val ListActivityStoreProvider = { activity: TodoCheckListActivity, kind: Int ->
    when (kind) {
        0 -> {
            activity.viewModelStore
        }
        else -> {
            activity.defaultViewModelCreationExtras
        }
    }
}
