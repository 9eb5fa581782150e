/*
 * Share screen holding a two-page ViewPager2 of share template previews, with a slider indicator
 * under a toolbar. The indicator is not bound to the pager: its options are set by hand, and the
 * page-change callback forwards scroll and selection to it. The share button gets this fragment
 * and the binding, and onAttach lets the window draw behind the system bars.
 */
package com.seldevex.app.mood

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.seldevex.android.base.AppFragment
import com.seldevex.app.mood.databinding.MoodFragmentShareContainerLayoutBinding
import screens.ClickListener

class MoodFragmentShareContainer :
    AppFragment<MoodFragmentShareContainerLayoutBinding>(0) {

    override fun onCreated(binding: MoodFragmentShareContainerLayoutBinding) {

        binding.toolbar.setNavigationOnClickListener { navigateBack() }

        val primaryColor = ContextCompat.getColor(requireContext(), 2131099729)

        // Configure the page indicator directly on its options, then redraw it
        val indicator = binding.indicator
        val options = indicator.mIndicatorOptions
        options.normalSliderColor = Color.LTGRAY
        options.checkedSliderColor = primaryColor
        options.indicatorStyle = 4
        options.slideMode = 2
        indicator.mIndicatorOptions.sliderHeight = SizeUtils.dp2px(6f).toFloat()
        val sliderWidth = SizeUtils.dp2px(16f).toFloat()
        val widthOptions = indicator.mIndicatorOptions
        // Both widths are equal, so the checked slider differs from the others only by colour.
        widthOptions.normalSliderWidth = sliderWidth
        widthOptions.checkedSliderWidth = sliderWidth
        // Must match getItemCount, which also returns 2.
        widthOptions.pageSize = 2
        // The options are changed in place, so the indicator is told to redraw with them.
        indicator.notifyDataChanged()

        // Hosting on this fragment keeps the pages under its child fragment manager and lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this@MoodFragmentShareContainer) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                // Any position other than 0 falls back to the third template preview.
                return when (position) {
                    0 -> MoodShareTempPageTwoPreview()
                    1 -> MoodShareTempPageThreePreview()
                    else -> MoodShareTempPageThreePreview()
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.onPageSelected(position)
            }
        })
        binding.btnShare.setOnClickListener(ClickListener(this, binding, 4))
    }

    override fun createBinding(): MoodFragmentShareContainerLayoutBinding {
        return MoodFragmentShareContainerLayoutBinding.inflate(layoutInflater, null, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before the view exists and changes the whole activity window; nothing here sets it
        // back.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
    }
}
