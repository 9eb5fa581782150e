/*
 * Any kind other than 0, including negative values, yields the CreationExtras, so callers must
 * pass exactly 0 to get the store.
 */
package app.checklist

import com.seldevex.v.ui.list.TodoCheckDetailActivity

// kind 为 0 时返回 ViewModelStore，否则返回默认 CreationExtras。
private val DetailActivityStoreProvider = { activity: TodoCheckDetailActivity, kind: Int ->
    when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
