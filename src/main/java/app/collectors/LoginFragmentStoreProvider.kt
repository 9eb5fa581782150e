/*
 * Supplies, when invoked, either the hosting activity's ViewModel store or its default creation
 * extras.
 */
package app.collectors

import com.seldevex.v.ui.user.LoginFragment

class LoginFragmentStoreProvider(val fragment: LoginFragment, val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            // Mode 0 selects the store, and any other mode selects the extras.
            0 -> {
                (fragment.requireActivity().viewModelStore)
            }

            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
