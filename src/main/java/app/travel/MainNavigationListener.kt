/*
 * Handles the main screen's bottom navigation bar: it pads and resizes the bar for the system
 * navigation inset and maps a selected tab to a ViewPager page. Page switches happen without
 * smooth scrolling.
 */
package app.travel

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.android.material.navigation.NavigationBarView
import com.seldevex.v.databinding.MainActivityBinding

class MainNavigationListener(val binding: MainActivityBinding) :
    NavigationBarView.OnItemSelectedListener, OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Half the bottom inset becomes padding and the bar grows by that half, e.g. inset 48
        // gives padding 24 and height dp2px(65) + 24.
        val b = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        binding.bottomTabView.updatePadding(
            bottom = b / 2
        )
        val layoutParams = (binding.bottomTabView.layoutParams as ViewGroup.MarginLayoutParams)
        layoutParams.height =
            com.blankj.utilcode.util.SizeUtils.dp2px(65f) + b / 2
        binding.bottomTabView.layoutParams = layoutParams
        // Consuming the insets stops them from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Tabs are matched by title text, so renaming a menu title changes the mapping; any title
        // besides the first two selects page 2.
        when (item.title) {
            "攻略" -> {
                binding.viewPager.setCurrentItem(0, false)
            }

            "游记" -> {
                binding.viewPager.setCurrentItem(1, false)
            }

            else -> {
                binding.viewPager.setCurrentItem(2, false)
            }
        }
        // Returning true tells the bar to show the item as selected.
        return true
    }
}
