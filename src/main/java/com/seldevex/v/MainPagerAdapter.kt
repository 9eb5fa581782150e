package com.seldevex.v

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.v.ui.main.FragmentWorkSpaceHome
import com.seldevex.v.ui.user.UserProfileV2Fragment

/**
 * The main screen's three tab pages, in the order MainNavigationListener selects them: guides
 * (the workspace home, which holds the travel notes), the mood diary, and the profile.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FragmentWorkSpaceHome()
        1 -> NotesFragmentA()
        else -> UserProfileV2Fragment()
    }
}
