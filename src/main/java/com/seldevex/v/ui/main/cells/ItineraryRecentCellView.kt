/*
 * Shows a recent itinerary as a row with a title, a nested list of tips and a map. The constructor
 * does the one-time setup: it builds the nested adapter with a single cell factory, shares the
 * given view pool, attaches click listeners and creates the map. bindItem fills the row from each
 * item. If the item has location points, it loads the tips, makes one tinted marker per point and
 * draws the routes. If not, it empties the tips and clears the markers.
 */
package com.seldevex.v.ui.main.cells

import app.callbacks.RouteColors
import com.blankj.utilcode.util.SizeUtils

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ItineraryMapClickAction
import cells.CellAdapterModel
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.UIMarker
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.R
import com.seldevex.v.databinding.ItineraryRecentItemViewBinding
import com.seldevex.v.ui.main.vm.Itinerary
import app.cells.CellFactory
import app.map.drawRoutes
import app.bookmark.model.ItineraryItem
import app.ui.listeners.ItineraryRecentClickListener
import app.ui.cell.ItineraryMapLoaded
import app.map.AnchorOffset
import app.map.CameraPadding
import util.AppContext
import app.ui.outline.setVisibleWithAnimation

class ItineraryRecentCellView(
    itemView: View,
    childFragment: Fragment,
    pool: RecyclerView.RecycledViewPool
) : CellView<ItineraryItem>(itemView) {
    val binding = ItineraryRecentItemViewBinding.bind(itemView).also {
        val cells = CellAdapterModel()
        cells.addCell(CellFactory(childFragment, 15))
        val adapter = SimpleCellDelegateAdapter(cells)
        it.tipsList.adapter = adapter
        // The shared pool lets the nested tips rows of all itinerary rows reuse each other's
        // views.
        it.tipsList.setRecycledViewPool(pool)
        it.root.setOnClickListener(
            ItineraryRecentClickListener(
                this@ItineraryRecentCellView,
                0
            )
        )
        it.tipsList.setOnClickListener(
            ItineraryRecentClickListener(
                this@ItineraryRecentCellView,
                1
            )
        )

        // The map is created once per holder, before its click and load listeners are set.
        it.mapView.onCreateMap(null)
        it.mapView.showMapText2(false)
        it.mapView.setOnMapClickListener(
            { p: LocationPoint, x: Int, y: Int -> ItineraryMapClickAction(this@ItineraryRecentCellView)(); Unit }
        )
        it.mapView.setOnMapLoadedListener(
            { ItineraryMapLoaded(this@ItineraryRecentCellView).invoke(); Unit }
        )
    }

    /**
     * Declared after binding because Kotlin initializes properties in declaration order, so
     * binding and its adapter exist when this line reads them.
     */
    val adapter3 = binding.tipsList.adapter as SimpleCellDelegateAdapter

    override fun bindItem(position: Int, item: ItineraryItem) {
        // Setting flags replaces every paint flag with underline only, so the anti-alias line must
        // come after it. In the other order, anti-aliasing would be lost.
        binding.titleView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.titleView.paint.isAntiAlias = true
        // The cast throws if the item's data is not an Itinerary.
        val itinerary = item.data as Itinerary
        // The day number and the plan name go into the formatted title resource.
        binding.titleView.text =
            itemView.context.resources.getString(
                R.string.home_your_itinerary_recent_title,
                itinerary.day.toString(),
                itinerary.plan.name
            )
        if (item.geoPoints.isNotEmpty()) {
            adapter3.dataList = itinerary.tips
            adapter3.notifyDataSetChanged()
            // Each point gets its own marker, and its index picks the colour, so the third point
            // uses RouteColors.colorAt(2).
            val mxs = item.geoPoints.mapIndexed { index, point ->
                run {
                    val color = RouteColors.colorAt(index)
                    // A fresh marker view is inflated for each point on every bind.
                    val view = LayoutInflater.from(itemView.context).inflate(2131559257, null, false)
                        ?: throw NullPointerException("rootView")
                    val imageView: ImageView = view as AppCompatImageView
                    imageView.imageTintList = ColorStateList.valueOf(color)
                    // The tinted view is turned into a bitmap, which becomes the marker icon.
                    val bb = AppContext.toBitmap(imageView)
                    UIMarker(
                        1f,
                        bb,
                        point.latitude,
                        point.longitude,
                        16
                    )
                }
            }
            binding.mapView.addMarkers(AnchorOffset(0f, 5, true), mxs)
            // The padding is given in dp and converted to pixels, so it scales with screen
            // density. For example, at density 3, 40dp becomes 120 px.
            binding.mapView.drawRoutes(
                item.geoPoints, padding =
                CameraPadding(
                    SizeUtils.dp2px(40f),
                    SizeUtils.dp2px(30f),
                    SizeUtils.dp2px(40f),
                    SizeUtils.dp2px(30f)
                )
            )
        } else {
            // The empty list replaces any tips left over from the itinerary this holder showed
            // before.
            adapter3.dataList = listOf()
            adapter3.notifyDataSetChanged()
            // The markers of the itinerary this holder showed before go too.
            binding.mapView.clearMarkers()
        }
        // Visibility follows only whether tips exist, and the change is animated.
        binding.tipsList.setVisibleWithAnimation(itinerary.tips.isNotEmpty())
    }
}

/** The row's route points (ScheduleFlowMapper fills [ItineraryItem.points] with LocationPoints). */
private val ItineraryItem.geoPoints: List<LocationPoint>
    get() = points.filterIsInstance<LocationPoint>()
