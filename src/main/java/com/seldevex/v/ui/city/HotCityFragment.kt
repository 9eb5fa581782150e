/*
 * Shows the hot cities in a three-column grid loaded from the city repository, marking the ones in
 * the activity-wide selection. A loading popup is scheduled one second ahead. It is cancelled when
 * the first list arrives or when the view is destroyed. The list is collected on the IO dispatcher
 * for the lifetime of the view and submitted to the adapter. Changes to the selected cities reach
 * the shared SelectionHand through LambdaDispatcher. The nested CityCellView binds each grid cell.
 */
package com.seldevex.v.ui.city

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.city.flow.TransformingFlow
import app.collectors.DebouncedClickListener2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.glide.ImageViewUtils
import androidx.lifecycle.Observer
import app.nearby.SelectionItemType
import app.recycler.RecyclerViewHelper
import app.ui.actions.LambdaDispatcher
import app.ui.dispatch.ViewActionHandler
import app.map2.LoadingDialogHelper
import app.ui.outline.setVisibleWithAnimation
import dimens.dp
import app.ui.config.ClickConfig
import com.seldevex.datasource.repos.ReposProvider
import com.google.android.material.card.MaterialCardView
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.data.City
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.android.base.views.image.AndroidGradientImageView
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.databinding.FragmentHotCityLayoutBinding
import com.seldevex.v.databinding.ItemHotCityLayoutBinding
import com.seldevex.v.ui.vm.CityViewModel
import kotlinx.coroutines.launch

class HotCityFragment : AppFragment<FragmentHotCityLayoutBinding>(0) {
    val handler = Handler(Looper.getMainLooper())
    /**
     * Lazy, so the same Runnable instance is posted and later removed. removeCallbacks matches by
     * instance, so a newly built Runnable would not cancel the posted one.
     */
    val pendingTask by lazy { Runnable { LoadingDialogHelper.showFragmentLoadingPopup(this) } }
    val cityViewModel by activityViewModels<CityViewModel>()
    lateinit var adapter: SimpleCellDelegateAdapter

    override fun initView(binding: FragmentHotCityLayoutBinding) {
        val selectionHand = SelectionHand<City>()
        getBinding().recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        getBinding().recyclerView.addItemDecoration(
            SpacesItemDecoration(
                10.dp(),
                10.dp(),
                0
            )
        )

        val cellAdapterModel = RecyclerViewHelper.createHelper(getBinding().recyclerView)
        cellAdapterModel.register(
            SelectionItemType(this, selectionHand, 2),
            ClickConfig<City>(ViewActionHandler(this, 21), 4)
        )

        val adapter = SimpleCellDelegateAdapter(cellAdapterModel)
        getBinding().recyclerView.adapter = adapter

        // The local val shadows the property inside initView, hence the explicit this.
        this.adapter = adapter

        cityViewModel.selectedCitiesData.observe(
            viewLifecycleOwner,
            Observer(LambdaDispatcher(selectionHand, this, 20)::invoke)
        )


        // The popup appears only if no list has arrived within one second. A quicker load removes
        // the task before it runs.
        handler.postDelayed(pendingTask, 1000L)
        // Removed when the view is destroyed, so the popup is never shown for a view that is gone.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacks(pendingTask)
        })

        val repository = ReposProvider.cityRepository.value
        val hotCities = TransformingFlow(repository.getHotCities().flowOn(Dispatchers.IO), 0)
        val state = Lifecycle.State.CREATED
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED the block starts once the view lifecycle is created and is cancelled
            // only when the view is destroyed. Collection therefore runs for the whole view
            // lifetime instead of restarting on each start and stop.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
                hotCities.collect {
                    // The list has come: the loading popup of the pending task is not wanted any more.
                    handler.removeCallbacks(pendingTask)
                    LoadingDialogHelper.dismissLoading()
                    adapter.submitList(it as List<Any?>)
                }
            }
        }
    }

    override fun createBinding(): FragmentHotCityLayoutBinding {
        // Inflated without a parent. The root itself must be a RecyclerView, since it serves as
        // both the binding root and its list, and any other root type fails the cast below.
        val view = layoutInflater.inflate(2131558820, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val recyclerView = view as RecyclerView
        return FragmentHotCityLayoutBinding(recyclerView, recyclerView)
    }

    /**
     * Grid cell for one hot city: its image, its centred name, and a check icon. The icon shows
     * when the city is in the selection list, compared with contains and so by equals.
     */
    class CityCellView(view: View, val selectionHand: SelectionHand<City>) :
        CellView<City>(view) {
        val binding: ItemHotCityLayoutBinding


        init {
            // missingId always holds the id being looked up next, so a failed lookup makes the
            // exception name exactly that view. For example, if the icon is found but the image is
            // not, it names the second id.
            var missingId = 2131362114
            var bound: ItemHotCityLayoutBinding? = null
            val selectedIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362114)
            if (selectedIcon != null) {
                missingId = 2131362533
                val cityImage = ViewBindings.findChildViewById<AndroidGradientImageView>(view, 2131362533)
                if (cityImage != null) {
                    missingId = 2131363160
                    val cityName = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363160)
                    if (cityName != null) {
                        // The root view must be a MaterialCardView, or this cast throws.
                        bound = ItemHotCityLayoutBinding(view as MaterialCardView, selectedIcon, cityImage, cityName)
                    }
                }
            }
            if (bound == null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            binding = bound
            itemView.setOnClickListener(DebouncedClickListener2(this, 29))
        }

        override fun bindItem(position: Int, item: City) {
            binding.cityName.gravity = Gravity.CENTER
            binding.cityName.text = item.name

            ImageViewUtils.loadInto(binding.cityImage, item.img)

            binding.selectedIcon.setVisibleWithAnimation(selectionHand.selectList.contains(item))

        }


    }

}
