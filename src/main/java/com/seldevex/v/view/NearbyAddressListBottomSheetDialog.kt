/*
 * Shows a bottom sheet listing places near the LocationPoint passed in the arguments under
 * "locationPoint", loaded page by page behind a load-more footer. onCreateView inflates the layout
 * and keeps its binding. onViewCreated reads the point, registers one cell type and wraps the cell
 * adapter in a load-more concat adapter whose trigger runs loadNextPage; it then launches
 * loadFirstPage. Both loaders share the `provider` counter on errorTracker: loadFirstPage resets
 * it to 1 and each loadNextPage raises it by one before collecting NearbySearchFlow. Each row
 * shows a place's name, address, cover image and its distance from the point.
 */
package com.seldevex.v.view

import app.playservices.AppUtils
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.recycler.createHelper as holder
import com.seldevex.android.base.decorations.SpaceItemDecorator
import com.seldevex.android.base.views.BaseDialogBottomSheet
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentNearbyListBottomSheetBinding
import com.seldevex.v.databinding.NearbyItemBaseInfoViewBinding
import dimens.dp
import formatting.BoxingHelper
import app.glide.ImageViewUtils
import kotlinx.coroutines.launch
import app.nearby.NearbySearchFlow
import app.click.LoadMoreConcatHolder
import com.seldevex.android.base.loadmore.attachLoadMore as bind
import recycler.setLinearLayoutManager
import util.AppContext
import com.blankj.utilcode.util.NumberUtils
import tracking.ErrorTrackerHolder

class NearbyAddressListBottomSheetDialog : BaseDialogBottomSheet() {
    /**
     * One holder per dialog; its `provider` counter is the state the first-page and next-page
     * loaders share.
     */
    val errorTracker = ErrorTrackerHolder()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentNearbyListBottomSheetBinding
    /**
     * Assigned in onViewCreated from the load-more wrapper; loadNextPage calls setLoadingState on
     * it when a page comes back empty.
     */
    lateinit var cellAdapter: LoadMoreConcatHolder

    // Keeps a fifth of the screen height free above the sheet
    override fun getReservedHeight(): Int = (AppContext.screenHeight() * 0.2).toInt()

    /**
     * Closes the sheet with dismissAllowingStateLoss, so the call does not throw even if the
     * fragment state has already been saved.
     */
    override fun onContentReady() {
        dismissAllowingStateLoss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent and attachToRoot false; the fragment attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_nearby_list_bottom_sheet, null, false)
        mBinding = FragmentNearbyListBottomSheetBinding.bind(view)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and above the typed getParcelable is used; below it, the untyped call plus a
        // safe cast. The `!!` throws NullPointerException when arguments are missing, the key is
        // absent or the value is not a LocationPoint.
        val locationPoint = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("locationPoint", LocationPoint::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("locationPoint") as? LocationPoint
            }
        }!!
        val decor = SpaceItemDecorator(5.dp, 16.dp)
        val recyclerView = mBinding.recyclerView
        recyclerView.addItemDecoration(decor)
        recyclerView.setLinearLayoutManager()
        // Each registered cell gets the same locationPoint, so every row measures its distance
        // from this one point.
        val registry = recyclerView.holder()
        registry.register(
            { itemView: View -> NearByAddressCellView(itemView, locationPoint) },
            { parent: ViewGroup -> layoutInflater.inflate(R.layout.nearby_item_base_info_view, parent, false) },
        )
        val adapter = SimpleCellDelegateAdapter(registry)
        // The load-more wrapper calls this lambda whenever it asks for more rows; each call
        // launches a separate loadNextPage in lifecycleScope.
        cellAdapter = mBinding.recyclerView.bind(adapter) {
            lifecycleScope.launch {
                errorTracker.loadNextPage(locationPoint, adapter)
            }
        }
        // The RecyclerView gets the concat adapter, not the inner one, so the load-more footer is
        // shown after the rows.
        recyclerView.adapter = cellAdapter.concatAdapter

        // Launched only after the adapter is attached, so the first submitList lands on a list
        // that is already on screen.
        lifecycleScope.launch {
            errorTracker.loadFirstPage(locationPoint, adapter)
        }
    }

    /** The first page of places around [point] (NearbySearchFlow), replacing the list. */
    suspend fun ErrorTrackerHolder.loadFirstPage(point: LocationPoint, adapter: SimpleCellDelegateAdapter) {
        // Reset so that the next loads count up from here: the first loadNextPage sets it to 2,
        // the one after that to 3.
        provider = 1
        // Each emission goes to submitList; unlike loadNextPage, no notifyDataSetChanged follows
        // it.
        NearbySearchFlow(this@NearbyAddressListBottomSheetDialog, point).collect { adapter.submitList(it) }
    }

    /** The next page of places around [point], added after the rows shown (without a differ, submitList appends); an empty page ends the list. */
    suspend fun ErrorTrackerHolder.loadNextPage(point: LocationPoint, adapter: SimpleCellDelegateAdapter) {
        // Raised before collecting, so two triggers in quick succession give 2 and 3 in their two
        // coroutines.
        provider += 1
        // An empty page puts the footer into its loading state through cellAdapter; a non-empty
        // page is submitted and the whole list is redrawn.
        NearbySearchFlow(this@NearbyAddressListBottomSheetDialog, point).collect { page ->
            if (page.isEmpty()) cellAdapter.setLoadingState() else { adapter.submitList(page); adapter.notifyDataSetChanged() }
        }
    }

    /**
     * Row for one PoiInfoItem; it keeps the sheet's point so bindItem can compute the distance.
     */
    class NearByAddressCellView(
        view: View,
        val location: LocationPoint,
    ) : CellView<PoiInfoItem>(view) {
        val itemBinding = NearbyItemBaseInfoViewBinding.bind(view)

        init {
            // The row, the title and the action button all dispatch the same click, with the
            // tapped view passed along. The position is read when the click happens, so it stays
            // current after rows shift.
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
                // AppUtils.calculateDistance takes the sheet's point first and the item's
                // coordinates second.
                val distance = AppUtils.calculateDistance(location.latitude, location.longitude, latitude, longitude)

                // The name is shown in distanceText, the address in titleText and the formatted
                // distance in ratingText.
                distanceText.text = item.name
                // The distance is formatted by NumberUtils and parsed back to a Double, so
                // formatDistance receives the value at that reduced precision.
                val formatted = NumberUtils.format(distance, 1, 0, true)
                ratingText.text = BoxingHelper.formatDistance(formatted.toDouble())
                titleText.text = item.address
            }
        }
    }
}
