/*
 * Shows, as a full fragment, a paged list of places near the LocationPoint found in the arguments
 * under "locationPoint". onViewCreated sets up the list with one cell type and a load-more wrapper
 * whose trigger runs loadNextPage, then launches loadFirstPage. Both loaders collect
 * NearbyFragmentSearchFlow, and they share the `provider` counter on stateHolder: it is reset to 1
 * for the first page and raised by one for each next page. Unlike the bottom-sheet version, the
 * first page is also followed by notifyDataSetChanged.
 */
package com.seldevex.v.view

import app.playservices.AppUtils
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.recycler.createHelper as holder
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.decorations.SpaceItemDecorator
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.R
import com.seldevex.v.databinding.DefaultEmptyLayoutBinding
import com.seldevex.v.databinding.FragmentNearbyListBinding
import com.seldevex.v.databinding.NearbyItemBaseInfoViewBinding
import dimens.dp
import formatting.BoxingHelper
import app.glide.ImageViewUtils
import kotlinx.coroutines.launch
import app.nearby.NearbyFragmentSearchFlow
import app.click.LoadMoreConcatHolder
import com.seldevex.android.base.loadmore.attachLoadMore as bind
import recycler.setLinearLayoutManager
import com.blankj.utilcode.util.NumberUtils
import tracking.ErrorTrackerHolder

class NearbyAddressListFragment : AppFragment<FragmentNearbyListBinding>(0) {


    /**
     * Inflates the layout with no parent and hands AppFragment the binding, which onViewCreated
     * reads through `binding`.
     */
    override fun createBinding(): ViewBinding {
        return FragmentNearbyListBinding.bind(layoutInflater.inflate(R.layout.fragment_nearby_list, null, false))
    }

    var emptyBinding: DefaultEmptyLayoutBinding? = null
    /**
     * Holds the `provider` counter shared by loadFirstPage and loadNextPage.
     */
    val stateHolder = ErrorTrackerHolder()
    /**
     * Assigned in onViewCreated; loadNextPage uses it to set the footer's loading state when a
     * page is empty.
     */
    lateinit var cellAdapter: LoadMoreConcatHolder
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        val args = requireArguments()
        // Uses the typed getParcelable on API 33 and above and a safe cast below it. The `!!`
        // throws if the key is missing or the value is not a LocationPoint.
        val locationPoint = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("locationPoint", LocationPoint::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("locationPoint") as? LocationPoint
        }!!
        val binding = this.binding
        val decor = SpaceItemDecorator(10.dp, 16.dp)
        val recyclerView = binding.recyclerView
        recyclerView.addItemDecoration(decor)
        recyclerView.setLinearLayoutManager()
        val registry = recyclerView.holder()
        // Every row shares this locationPoint as the origin for its distance.
        registry.register(
            { itemView: View -> NearByAddressCellView(itemView, locationPoint) },
            { parent: ViewGroup -> layoutInflater.inflate(R.layout.nearby_item_base_info_view, parent, false) },
        )
        val adapter = SimpleCellDelegateAdapter(registry)

        // The wrapper calls this lambda each time it asks for more rows, and each call launches
        // its own loadNextPage.
        cellAdapter = this.binding.recyclerView.bind(adapter) {
            lifecycleScope.launch {
                stateHolder.loadNextPage(locationPoint, adapter)
            }
        }
        // The concat adapter is attached so the footer follows the rows.
        recyclerView.adapter = cellAdapter.concatAdapter


        lifecycleScope.launch {
            stateHolder.loadFirstPage(locationPoint, adapter)
        }
    }

    /**
     * Looked up on first use from the current view and then cached. requireView throws if there is
     * no view yet, and the `!!` throws if the layout has no emptyViewStub.
     */
    val emptyStub: ViewStub by lazy {
        requireView().findViewById(R.id.emptyViewStub)!!
    }

    /** The first page of places around [point] (NearbyFragmentSearchFlow), shown in the list (which the load-more footer wraps, so it is told). */
    suspend fun ErrorTrackerHolder.loadFirstPage(point: LocationPoint, adapter: SimpleCellDelegateAdapter) {
        // Reset so that later loadNextPage calls count on from 1, giving 2, then 3.
        provider = 1
        NearbyFragmentSearchFlow(this@NearbyAddressListFragment, point).collect { adapter.submitList(it); adapter.notifyDataSetChanged() }
    }

    /** The next page of places around [point], added after the rows shown (without a differ, submitList appends); an empty page ends the list. */
    suspend fun ErrorTrackerHolder.loadNextPage(point: LocationPoint, adapter: SimpleCellDelegateAdapter) {
        // Raised before collecting, so calls made close together each see their own value.
        provider += 1
        // An empty page sets the footer to its loading state. Otherwise the page is submitted and
        // every row is redrawn.
        NearbyFragmentSearchFlow(this@NearbyAddressListFragment, point).collect { page ->
            if (page.isEmpty()) cellAdapter.setLoadingState() else { adapter.submitList(page); adapter.notifyDataSetChanged() }
        }
    }

    /**
     * Row for one PoiInfoItem, measured against the fragment's point.
     */
    class NearByAddressCellView(
        view: View,
        val location: LocationPoint,
    ) : CellView<PoiInfoItem>(view) {
        val itemBinding = NearbyItemBaseInfoViewBinding.bind(view)

        init {
            // All three views dispatch the same click with the position at click time and the view
            // that was tapped.
            itemView.setOnClickListener { dispatchItemClick(it, bindingAdapterPosition, getItem(bindingAdapterPosition)) }

            itemBinding.titleText.setOnClickListener { dispatchItemClick(it, bindingAdapterPosition, getItem(bindingAdapterPosition)) }

            itemBinding.actionButton.setOnClickListener { dispatchItemClick(it, bindingAdapterPosition, getItem(bindingAdapterPosition)) }
        }

        override fun bindItem(
            position: Int,
            item: PoiInfoItem,
        ) {
            itemBinding.run {
                ImageViewUtils.loadImage(coverImage, item.coverUrl)
                val latitude = item.latitude
                val longitude = item.longitude
                // The fragment's point is passed first and the item's coordinates second.
                val distance = AppUtils.calculateDistance(location.latitude, location.longitude, latitude, longitude)
                // The name goes to distanceText, the address to titleText and the distance to
                // ratingText.
                distanceText.text = item.name
                // Formatted by NumberUtils, then parsed back so that formatDistance gets the
                // reduced-precision number.
                val formatted = NumberUtils.format(distance, 1, 0, true)
                ratingText.text = BoxingHelper.formatDistance(formatted.toDouble())
                titleText.text = item.address
            }
        }
    }
}
