/*
 * Returns, by kind, the activity's ViewModelStore (0), its default creation extras (1), or the
 * fragment itself for any other kind.
 */
package app.home.tips

import com.seldevex.v.ui.main.FragmentTripTipsHome

class TripTipsHomeLambda(
    private val home: FragmentTripTipsHome,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> home.requireActivity().viewModelStore
            1 -> home.requireActivity().defaultViewModelCreationExtras
            else -> home
        }
    }
}
