/*
 * Hosts a three-tab pager whose pages come from FragmentWorkSpaceHomePagerAdapter, with tab labels
 * set by TabLayoutMediator. The pager is built in onLazyLoad. initView applies navigation-bar
 * insets and forwards login and logout events to the first page. The add button opens a content
 * menu through CreateContentMenuClickListener, which is given this fragment. createInsurance and
 * createAlbum are public entry points that other code can call.
 */
package com.seldevex.v.ui.main

import android.os.Bundle
import app.mood.ui.MoodNavigator
import com.blankj.utilcode.util.ToastUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.seldevex.android.base.AppFragment
import com.seldevex.datasource.event.TokenStateEvent
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentWorkspaceHomeLayoutBinding
import com.seldevex.v.event.LoginStateEvent
import com.seldevex.v.ui.main.vm.MainViewModel
import extensions.applyElevation
import dimens.dpF

class FragmentWorkSpaceHome : AppFragment<FragmentWorkspaceHomeLayoutBinding>(0) {
    private val pageCache by lazy { HashMap<Int, Fragment>() }

    /** The tab titles, made on first use. */
    val lazyTabTitles = lazy { listOf("出行", "攻略", "游记") }

    val mainViewModel: MainViewModel by activityViewModels()

    override fun onLazyLoad() {
        // The size of this list sets the pager's item count, so the titles map in order to pager
        // positions 0 to 2.
        val list = listOf("出行", "攻略", "游记")
        binding.tabLayout.applyElevation(dpF(30f))
        // Keeps one neighbouring page on each side alive when the user swipes away.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = FragmentWorkSpaceHomePagerAdapter(list.size, childFragmentManager, lifecycle)
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = list[position]
        }.attach()

        // Brings the add button back to its resting horizontal position.
        binding.addBtn.animate().translationX(0f)
    }

    override fun initView(viewBinding: FragmentWorkspaceHomeLayoutBinding) {
        // Pads the sides and bottom by the navigation bars and leaves the top at zero. The insets
        // are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            viewBinding.root.setPadding(bars.left, 0, bars.right, bars.bottom)
            insets
        }
        // f0 is the tag that ViewPager2's FragmentStateAdapter gives the page with item id 0, here
        // the FragmentProgrammeHomeV2 page. The as? cast makes this a no-op before that page
        // exists.
        val loginEvent = LoginStateEvent()
        loginEvent.loginCallback = {
            mainViewModel.initTripData.invoke()
            (childFragmentManager.findFragmentByTag("f0") as? FragmentProgrammeHomeV2)?.fetchTripsAndGoProgramme()
        }
        viewLifecycleOwner.lifecycle.addObserver(loginEvent)

        val tokenEvent = TokenStateEvent()
        tokenEvent.logoutSubscription = {
            (childFragmentManager.findFragmentByTag("f0") as? FragmentProgrammeHomeV2)?.clearData()
        }
        viewLifecycleOwner.lifecycle.addObserver(tokenEvent)
    }

    /** The program has no insurance editor: the entry tells so. */
    fun createInsurance() {
        ToastUtils.showShort("暂不支持")
    }

    /** Starts a new footprint note with photos. */
    fun createAlbum() {
        MoodNavigator.openPostContent(requireContext(), 0, emptyList())
    }

    override fun createBinding(): FragmentWorkspaceHomeLayoutBinding {
        return FragmentWorkspaceHomeLayoutBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addBtn.setOnClickListener(CreateContentMenuClickListener(this))
    }
}
