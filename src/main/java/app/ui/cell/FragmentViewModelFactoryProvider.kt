/*
 * Returns the host activity's default ViewModel factory, looked up on each call; this throws if
 * the fragment is detached.
 */
package app.ui.cell

import com.seldevex.v.ui.city.OtherCityFragment

internal class FragmentViewModelFactoryProvider(private val fragment: OtherCityFragment) : Function0<Any> {
    override fun invoke(): Any {
        val activity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
