package app.ui.edit

import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment

// kind 0: activity ViewModelStore, 1: activity creation extras, otherwise the fragment itself
class FragmentStoreLambda(val fragment: EditTravelFlightRecordFragment, val kind: Int) : Function0<Any> {
    /**
     * Kinds 0 and 1 throw through requireActivity() when the fragment is detached. Every other
     * kind returns the fragment.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment
        }
    }
}
