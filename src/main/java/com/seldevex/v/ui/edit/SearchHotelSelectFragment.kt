/*
 * Bottom sheet for searching hotels city by city for a trip plan. Once the view exists, it seeds
 * the shared search query and loads the cities for the "id" argument. It then builds one
 * HotelPoiSearchFragment page and one tab per city. Text typed in the search box replaces the
 * shared query and reloads every attached city page. Clearing the box dismisses the sheet, and
 * closing the keyboard drops focus from it. The keyboard listener registered in onViewCreated is
 * unregistered in onDestroyView, which also resets onHotelSelected.
 */
package com.seldevex.v.ui.edit

import com.blankj.utilcode.util.KeyboardUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.seldevex.android.base.data.City
import com.seldevex.android.base.views.BaseDialogBottomSheet
import com.seldevex.v.databinding.FragmentSelectHotelLayoutBinding
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import com.seldevex.v.ui.edit.vm.PoiSearchViewModel
import app.callbacks.FeedsCallback
import fragmentargs.observeFragmentArg
import kotlinx.coroutines.launch

class SearchHotelSelectFragment : BaseDialogBottomSheet() {

    private val travelScheduleViewModel: TravelScheduleViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Activity-scoped, so the query stored here is shared with any other fragment of the same
     * activity that asks for this view model type.
     */
    private val poiSearchViewModel: PoiSearchViewModel by activityViewModels()
    private val travelEditViewModel: TravelEditScheduleViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val idArg = observeFragmentArg<Long>("id")
    private val planIdArg = observeFragmentArg<String>("planId")

    /** The schedule editor's view model, as the hotel-saving step (StateCollector kind 9) reads it. */
    val viewModel: Lazy<TravelEditScheduleViewModel> = lazy(LazyThreadSafetyMode.NONE) { travelEditViewModel }

    /** The plan this sheet adds hotels to (its "planId"; "id" is the guide whose cities the pages show). */
    val tripIdLazy: Lazy<Long> = lazy(LazyThreadSafetyMode.NONE) { requireArguments().getLong("planId") }
    lateinit var mBinding: FragmentSelectHotelLayoutBinding
    var onHotelSelected: FeedsCallback? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSelectHotelLayoutBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Height the sheet keeps reserved, read from the "offset" argument. With no arguments, or no
     * such key, this gives 0.
     */
    override fun getReservedHeight(): Int {
        return arguments?.getInt("offset") ?: 0
    }

    override fun onDestroyView() {
        // Unregisters the listener registered in onViewCreated before the view goes, so a later
        // keyboard change no longer reaches mBinding.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
        // Drops the callback so the sheet keeps no reference to it past its view.
        onHotelSelected = null
    }

    inner class ScreenCitySlidePagerAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle,
        private val list: List<City>,
    ) : FragmentStateAdapter(manager, lifecycle) {
        /**
         * Each page gets only the city's name as its "city" argument. FragmentStateAdapter can ask
         * again for a position whose page was destroyed, so a fresh fragment is built on every
         * call.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = HotelPoiSearchFragment()
            fragment.arguments = bundleOf("city" to list[position].name)
            return fragment
        }

        override fun getItemCount() = list.size
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        poiSearchViewModel.query = "酒店"
        // The pager and tabs are built only after the cities load; a null result gives an empty
        // list and so no pages. Each new emission replaces the adapter and attaches a new
        // mediator.
        travelScheduleViewModel.loadDay(idArg.value).observe(viewLifecycleOwner) { loaded -> val cities = loaded.orEmpty()
            mBinding.pager.adapter = ScreenCitySlidePagerAdapter(
                childFragmentManager,
                lifecycle,
                cities
            )
            TabLayoutMediator(
                mBinding.tabLayout,
                mBinding.pager
            ) { tab, position ->
                tab.text = cities[position].name
            }.attach()
        }

        // The animation view is hidden once its animation finishes, so it does not stay over the
        // pages.
        mBinding.lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mBinding.lottieView.visibility = View.GONE
            }
        })

        mBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Stores the text (a null Editable gives "") and reloads each city page with it, from its first page.
                poiSearchViewModel.query = s?.toString().orEmpty()
                // Only city pages currently held by childFragmentManager are reloaded; pages not
                // yet created get no call. Each reload passes an empty keyword together with the
                // typed text.
                childFragmentManager.fragments.forEach { (it as? HotelPoiSearchFragment)?.run { travelScheduleViewModel.paging.page = 1; loadPois("", poiSearchViewModel.query) } }
            }
        })

        mBinding.searchEdit.setOnClearTextListener {
            it.clearFocus()
            // Clearing the text closes the whole sheet; allowing state loss lets the dismissal go
            // ahead even after the state has been saved.
            dismissAllowingStateLoss()
        }

        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            if (height <= 0) {
                mBinding.searchEdit.clearFocus()
            }
        }

        // Runs in the view's scope, so it is cancelled with the view. The launch below uses the
        // fragment's own scope, which outlives the view.
        viewLifecycleOwner.lifecycleScope.launch { app.ui.edit.HotelSearchCollector(this@SearchHotelSelectFragment)(this) }
        lifecycleScope.launch {
            // No-op while onHotelSelected is null.
            onHotelSelected?.invoke()
        }

    }

}
