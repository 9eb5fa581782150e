/*
 * Supplies the two pages of the city picker's pager: position 0 creates HotCityFragment and any
 * other position creates OtherCityFragment. FragmentStateAdapter keeps their state through the
 * given fragment manager and lifecycle.
 */
package com.seldevex.v.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seldevex.v.ui.city.HotCityFragment
import com.seldevex.v.ui.city.OtherCityFragment

class ScreenSlidePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        // The count is fixed, so adding a page means changing both this value and the branch in
        // createFragment.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if(position == 0)
            HotCityFragment()
        else
            OtherCityFragment()
    }

}
