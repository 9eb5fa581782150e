/*
 * Supplies the city picker fragment on demand; every kind value, zero or not, returns the same
 * fragment.
 */
package app.ui.cell

import androidx.fragment.app.Fragment
import com.seldevex.v.ui.city.TripCitySelectFragment

class CitySelectFragmentLambda(
    private val fragment: TripCitySelectFragment,
    private val kind: Int
) : Function0<Fragment> {
    override fun invoke(): Fragment = when (kind) {
        0 -> fragment
        else -> fragment
    }
}
