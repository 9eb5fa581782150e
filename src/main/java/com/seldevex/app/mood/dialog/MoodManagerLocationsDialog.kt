/*
 * A bottom popup, at most half the screen tall, that pairs a list of dates with the location
 * records for the chosen date. Both lists are fed by LiveData from a LocationManagerViewModel
 * keyed to the fragment and are observed on the fragment's view lifecycle. Tapping a date launches
 * loadByDate for that date, and tapping a location hands the entity to onLocationSelected. The
 * first load uses selectDateStr once the content view exists.
 */
package com.seldevex.app.mood.dialog

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.app.mood.R
import com.seldevex.app.mood.databinding.MoodManagerFootPointsPageLayoutBinding
import com.seldevex.app.mood.vm.LocationManagerViewModel
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.coroutines.launch
import app.entity.LocationLogEntity
import razerdp.basepopup.BasePopupWindow
import app.recycler.RecyclerViewHelper

@StabilityInferred(parameters = 0)
class MoodManagerLocationsDialog(val fragment: Fragment, val selectDateStr: String) :
    BasePopupWindow(fragment) {
    private lateinit var binding: MoodManagerFootPointsPageLayoutBinding
    /**
     * A tap while this is null does nothing. onDestroy clears it.
     */
    var onLocationSelected: ((LocationLogEntity) -> Unit)? = null
    /**
     * Keyed to the fragment, so the popup shares the fragment's instance, and data loaded into it
     * outlives each dismissal. It is created lazily on first use in onViewCreated.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(fragment)[LocationManagerViewModel::class.java]
    }
    /**
     * Shared by every date cell. It decides which date row is drawn as selected.
     */
    val selectionHand = SelectionHand<String>()

    init {
        setContentView(R.layout.mood_manager_foot_points_page_layout)
        setPopupGravity(Gravity.BOTTOM)
        setMaxHeight(ScreenUtils.getScreenHeight() / 2)
    }

    override fun onCreateDismissAnimation(): Animation {
        val mShowAnim = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
            TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f
        )
        mShowAnim.interpolator = DecelerateInterpolator()
        mShowAnim.duration = 350
        return mShowAnim
    }

    /**
     * Slides up from one full parent height below into place over 350 ms, slowing down as it goes.
     * The dismiss animation runs the same path in reverse.
     */
    override fun onCreateShowAnimation(): Animation {
        val mDismissAnim = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
            TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_PARENT, 0f
        )
        mDismissAnim.interpolator = DecelerateInterpolator()
        mDismissAnim.duration = 350
        return mDismissAnim
    }

    override fun onViewCreated(contentView: View) {
        this.binding = MoodManagerFootPointsPageLayoutBinding.bind(contentView)

        val locationsHelper = RecyclerViewHelper.createHelper(binding.locationTimeLines)
        binding.locationTimeLines.addItemDecoration(SpacesItemDecoration(10, 0))
        locationsHelper.register(2131559320, { view: View -> LocationsCellView(view) }) { _, _, location ->
            onLocationSelected?.invoke(location as LocationLogEntity)
        }
        val dslAdapter = SimpleCellDelegateAdapter(locationsHelper)
        binding.locationTimeLines.adapter = dslAdapter
        // Updates stop when the fragment's view is destroyed. The fragment's view must exist when
        // this content is created, or viewLifecycleOwner throws.
        viewModel.locationsLiveData.observe(fragment.viewLifecycleOwner, Observer {
            dslAdapter.submitList(it)
        })

        // Draws dividers between date rows but not after the last row.
        DividerDecoration.builder(context)
            .size(1, 1)
            .colorRes(R.color.fill_line)
            .visibilityProvider { _, divider -> !divider.isLastDivider }
            .build()
            .addTo(binding.dateListsView)

        val datesHelper = RecyclerViewHelper.createHelper(binding.dateListsView)
        datesHelper.register(2131559319, { view: View -> DateListCellView(view, selectionHand) }) { _, _, date ->
            viewModel.viewModelScope.launch { viewModel.loadByDate(date as String) }
        }
        val dateAdapter = SimpleCellDelegateAdapter(datesHelper)
        binding.dateListsView.adapter = dateAdapter
        viewModel.datesLiveData.observe(fragment.viewLifecycleOwner,
            Observer(dateAdapter::submitList))

        // The initial load runs in viewModelScope, so dismissing the popup does not cancel it.
        val value = viewModel
        value.viewModelScope.launch {
            value.loadByDate(selectDateStr)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onLocationSelected = null
    }
}
