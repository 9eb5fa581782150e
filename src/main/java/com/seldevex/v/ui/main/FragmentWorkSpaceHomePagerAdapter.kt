/*
 * Supplies the workspace pager's pages: a new fragment for each position, with the count fixed by
 * the caller.
 */
package com.seldevex.v.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seldevex.app.galvedex.FragmentTravelNoteHome

class FragmentWorkSpaceHomePagerAdapter(
    @JvmField val itemCount: Int,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    
    /**
     * Positions 0 to 2 map to the three home pages; any other position gets a BookmarkFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FragmentProgrammeHomeV2()
            1 -> FragmentTripTipsHome()
            2 -> FragmentTravelNoteHome()
            else -> BookmarkFragment()
        }
    }
    
    override fun getItemCount(): Int = itemCount
}
