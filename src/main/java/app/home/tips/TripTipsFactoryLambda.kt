/*
 * Returns the hosting activity's default ViewModel provider factory; requireActivity throws if the
 * fragment is not attached.
 */
package app.home.tips

import com.seldevex.v.ui.main.FragmentTripTipsHome

class TripTipsFactoryLambda(
    private val home: FragmentTripTipsHome
) : () -> Any {
    override fun invoke(): Any =
        home.requireActivity().defaultViewModelProviderFactory
}
