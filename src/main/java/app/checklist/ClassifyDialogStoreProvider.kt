/*
 * Resolves the store and extras from the dialog's host activity, not the dialog itself, so
 * ViewModels obtained this way are scoped to that activity.
 */
package app.checklist

import com.seldevex.v.ui.list.CreateTodoClassifyBottomDialog

// kind 为 0 时返回 ViewModelStore，否则返回默认 CreationExtras。
private val ClassifyDialogStoreProvider = { dialog: CreateTodoClassifyBottomDialog, kind: Int ->
    when (kind) {
        0 -> dialog.requireActivity().viewModelStore
        else -> dialog.requireActivity().defaultViewModelCreationExtras
    }
}
