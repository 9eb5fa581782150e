/*
 * Supplies the hosting activity's default ViewModel factory whenever invoked.
 */
package app.collectors

import com.seldevex.v.ui.user.LoginFragment

class LoginFragmentFactoryProvider(val fragment: LoginFragment) : Function0<Any> {
    override fun invoke(): Any {
        return (fragment.requireActivity().defaultViewModelProviderFactory)
    }
}
