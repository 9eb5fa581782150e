/*
 * Picks an object tied to PoiSearchFragment according to kind and returns it untyped.
 */
package app.ui.edit

import com.seldevex.v.ui.edit.PoiSearchFragment

class PoiSearchAccessor(private val kind: Int, private val fragment: PoiSearchFragment) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0 and 2 give the activity's ViewModelStore and kinds 1 and 3 its creation
            // extras. All other kinds give the fragment itself. requireActivity throws if the
            // fragment is detached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().viewModelStore
            3 -> fragment.requireActivity().defaultViewModelCreationExtras
            4 -> fragment
            else -> fragment
        }
    }
}
