/*
 * Gives the host activity's default ViewModel factory; requireActivity throws if the dialog is
 * detached.
 */
package app.checklist

import com.seldevex.v.ui.list.CreateTodoClassifyBottomDialog

private val ClassifyDialogFactoryProvider = { dialog: CreateTodoClassifyBottomDialog ->
    dialog.requireActivity().defaultViewModelProviderFactory
}
