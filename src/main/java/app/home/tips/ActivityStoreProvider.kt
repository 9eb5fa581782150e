/*
 * Returns one of three objects chosen by kind: the host activity's ViewModel store for 0, its
 * default creation extras for 1, or the fragment itself for 2 and any other value.
 */
package app.home.tips

import com.seldevex.v.ui.main.FragmentProgrammeHomeV2

internal class ActivityStoreProvider(
    private val view: FragmentProgrammeHomeV2,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> view.requireActivity().viewModelStore
            1 -> view.requireActivity().defaultViewModelCreationExtras
            2 -> view
            else -> view
        }
    }
}
