/*
 * Shows a bottom sheet with a TabLayout over a ViewPager2 whose pages come from
 * NearbyTabPagerAdapter. The mediator titles position 0 as address search and every other position
 * as city/region search. A loading indicator is scheduled after the pager is set up, and
 * onContentReady closes the sheet.
 */
package com.seldevex.v.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.seldevex.android.base.views.BaseDialogBottomSheet
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentNearbyListWithTabBottomSheetBinding
import com.blankj.utilcode.util.SizeUtils
import app.map2.LoadingDialogHelper
import app.nearby.NearbyTabPagerAdapter
import util.AppContext
import tabs.setIndicatorWidth

class NearbyAddressListWithTabBottomSheetDialog : BaseDialogBottomSheet(){
    lateinit var mBinding: FragmentNearbyListWithTabBottomSheetBinding
    /**
     * Read lazily on first access and cached; it stays null when there are no arguments or no
     * "locationPoint" entry.
     */
    val locationPoint: LocationPoint? by lazy {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<LocationPoint>("locationPoint")
    }

    /**
     * Keeps a tenth of the screen height free above the sheet.
     */
    override fun getReservedHeight(): Int = (AppContext.screenHeight() * 0.1).toInt()

    override fun onContentReady() {

        // dismissAllowingStateLoss does not throw if the state has already been saved.
        dismissAllowingStateLoss()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_nearby_list_with_tab_bottom_sheet, null, false)
        mBinding = FragmentNearbyListWithTabBottomSheetBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tabLayout.setIndicatorWidth(SizeUtils.dp2px(30f))
        // Keeps one page on each side of the current page created.
        mBinding.viewPager.offscreenPageLimit = 1
        val adapter = NearbyTabPagerAdapter(this, childFragmentManager, lifecycle)
        mBinding.viewPager.adapter = adapter

        // The mediator is attached after the pager has its adapter, because
        // TabLayoutMediator.attach throws if the ViewPager2 has none.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            val stringRes = when (position) {
                0 -> R.string.tabAddressSearch
                else -> R.string.tabCityRegionSearch
            }
            tab.setText(stringRes)
        }.attach()
        // Asks LoadingDialogHelper to show the loading indicator for this fragment after a delay
        // of 500 ms.
        LoadingDialogHelper.showFragmentLoadingDelayed(this, 500L)

    }


}
