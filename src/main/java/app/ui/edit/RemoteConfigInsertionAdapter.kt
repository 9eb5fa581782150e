/*
 * Returns one of three values chosen by mode: 0 gives the activity's ViewModel store, 1 its
 * default creation extras, and any other value the fragment itself.
 */
package app.ui.edit

import com.seldevex.v.ui.edit.EditTipsDestRecordFragment

class RemoteConfigInsertionAdapter(val fragment: EditTipsDestRecordFragment, val mode: Int) : (() -> Any) {
    override fun invoke(): Any {
        return when(mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment
        }
    }
}
