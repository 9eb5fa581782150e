/*
 * Calls MainActivity.refreshData whenever the pager selects page index 2, besides the refresh run
 * in onResume.
 */
package com.seldevex.v

import androidx.viewpager2.widget.ViewPager2

class MainPageChangeCallback(private val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (position == 2) {
            activity.refreshData()
        }
    }
}
