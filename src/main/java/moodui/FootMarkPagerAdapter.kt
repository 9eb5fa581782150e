package moodui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seldevex.app.mood.FragmentFootMarkList

/**
 * The pages of the footprint details screen (FragmentFootMarkDetails): one FragmentFootMarkList per day of
 * [dates], which reads its day from the "time" argument.
 */
class FootMarkPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val dates: List<Long>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = dates.size

    override fun createFragment(position: Int): Fragment =
        FragmentFootMarkList().apply { arguments = bundleOf("time" to dates[position]) }
}
