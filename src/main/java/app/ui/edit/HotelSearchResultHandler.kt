/*
 * Handles two kinds of result for the hotel picker fragment. Kind 0 takes a list of cities: it
 * pushes the tabs down, installs a city pager adapter, and links the tabs to the pager. Any other
 * kind takes a success flag and, when that flag is true, runs the fragment's selection callback
 * and then dismisses the fragment.
 */
package app.ui.edit

import com.google.android.material.tabs.TabLayoutMediator
import com.seldevex.android.base.data.City
import com.seldevex.v.ui.edit.SearchHotelSelectFragment
import util.TripUtils
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

class HotelSearchResultHandler(private val receiver: SearchHotelSelectFragment, private val index: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val cities = value as List<City>?
                val fragment = receiver
                // A null or empty list leaves the tabs and pager untouched.
                if (cities.isNullOrEmpty()) {
                    return
                }

                fragment.mBinding.tabs.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = dimens.dp(30)
                }
                // The adapter must be set before the mediator attaches, because attach throws when
                // the ViewPager2 has no adapter.
                fragment.mBinding.pager.setAdapter(
                    fragment.ScreenCitySlidePagerAdapter(
                        fragment.getChildFragmentManager(),
                        fragment.lifecycle,
                        cities
                    )
                )
                // Kind 0 makes each tab show its City's name.
                TabLayoutMediator(
                    fragment.mBinding.tabs,
                    fragment.mBinding.pager,
                    CityTabConfigurator(cities, 0)
                ).attach()
            }

            else -> {
                val successful = value as Boolean
                val fragment = receiver
                // A false result leaves the fragment open.
                if (successful) {
                    // A null callback is skipped, and the dismiss still happens.
                    fragment.onHotelSelected?.invoke()
                    fragment.dismiss()
                }
            }
        }
    }
}
