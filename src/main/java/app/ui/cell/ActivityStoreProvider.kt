/*
 * Reads values from the fragment's host activity each time it is called, not when it is built;
 * requireActivity throws if the fragment is detached.
 */
package app.ui.cell

import com.seldevex.v.ui.city.OtherCityFragment

internal class ActivityStoreProvider(private val fragment: OtherCityFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        // 0 -> ViewModelStore, else -> CreationExtras
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
