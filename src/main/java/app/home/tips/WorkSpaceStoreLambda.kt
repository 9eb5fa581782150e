/*
 * Returns the activity's ViewModelStore for kind 0 and its default creation extras for every other
 * kind; both need an attached fragment.
 */
package app.home.tips

import com.seldevex.v.ui.main.FragmentWorkSpaceHome

class WorkSpaceStoreLambda(
    private val home: FragmentWorkSpaceHome,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> home.requireActivity().viewModelStore
            else -> home.requireActivity().defaultViewModelCreationExtras
        }
    }
}
