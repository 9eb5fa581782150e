/*
 * Shows a map, a keyword box with a suggestion list, and a side drawer that lists road books.
 * Opening the drawer loads the list through RoadBookViewModel, with a skeleton shown while the
 * list is still empty. Picking a book parses its points into RoadMainUIViewModel.routePoints. That
 * list is the shared state read by updateBadge, refreshMap and loadRouteOverlay. refreshMap puts
 * markers on the map and draws a route line when there are at least two points, and loadCover then
 * writes the book's title into the search box. The map view gets the activity's lifecycle calls
 * forwarded to it.
 */
package com.seldevex.v.ui.road

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.widget.doAfterTextChanged
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import cells.CellAdapters
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.telvavan.travel.R
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.android.base.views.BounceEdgeEffectFactory
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.entities.RoadBookEntity
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.databinding.ActivityRoadBookMapviewLayoutBinding
import com.seldevex.v.ui.road.cells.RoadBookEntityDiffItemCallback
import com.seldevex.v.ui.road.cells.RoadBookPoiCellView
import com.seldevex.v.ui.road.cells.RoadListCellView
import dimens.Dimens
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils as KeyboardUtil
import kotlinx.coroutines.launch
import app.map2.LoadingDialogHelper
import overlay.MarkerDisplayOptions
import recycler.RecyclerViewSetup

/**
 * The lint check is silenced for the notifyDataSetChanged call in submitRoadList.
 */
@SuppressLint("NotifyDataSetChanged")
class RoadBookMainActivity :
    AppBaseActivity<ActivityRoadBookMapviewLayoutBinding>(0) {

    /**
     * The badge is created on first use. onDestroy also reads it, so it gets created there if
     * updateBadge never ran.
     */
    private val badgeDrawable: BadgeDrawable by lazy { BadgeDrawable.create(this) }

    /**
     * Adapter of the keyword suggestion list. It is assigned in onCreate, so reading it before
     * then throws.
     */
    private lateinit var mAdapter: SimpleCellDelegateAdapter
    /**
     * Adapter of the drawer's road book list. loadRoadBooks reads its itemCount to decide on the
     * skeleton and the delay.
     */
    private lateinit var mRoadAdapter: SimpleCellDelegateAdapter

    private var poiListHelper: Skeleton? = null
    private var roadListHelper: Skeleton? = null

    /**
     * The book last picked in the drawer; loadCover reads its coverUrl.
     */
    private var currentRoadBook: RoadBookEntity? = null

    /**
     * The LiveData last observed is kept so the next drawer opening can remove its observers
     * first. Without that, each opening would add one more observer that submits lists.
     */
    private var roadBookListSource: LiveData<*>? = null

    private val roadBookViewModel by viewModels<RoadBookViewModel>()
    private val roadMainUIViewModel by viewModels<RoadMainUIViewModel>()

    private var displayMode = 1

    /**
     * The check runs only on the first touch of a gesture, and the event is still passed on so the
     * touched view reacts as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN
            && isTouchOutsideInput(currentFocus, ev)
        ) {
            KeyboardUtil.hideSoftInput(
                this
            )
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initStatusBar() {
        BarUtils.transparentStatusBar(this)
        // Status bar icons are dark only when the app is not in dark mode.
        BarUtils.setStatusBarLightMode(this, !AppPreferences.isDarkMode())
    }

    override fun inflateBinding(): ActivityRoadBookMapviewLayoutBinding {
        return ActivityRoadBookMapviewLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            RecyclerViewSetup.linear(rvPoiSuggestionList)
            RecyclerViewSetup.divider(rvPoiSuggestionList, 0, 7)
            val cells = CellAdapters.builder(rvPoiSuggestionList)
            // Tapping a suggestion hides the keyboard and empties the suggestion list.
            cells.register(R.layout.item_city_layout2, { RoadBookPoiCellView(it) }) { _, _, _ ->
                KeyboardUtil.hideSoftInput(inputKeyword)
                submitRoadList(emptyList())
            }
            val adapter = SimpleCellDelegateAdapter(cells)
            rvPoiSuggestionList.adapter = adapter
            mAdapter = adapter
        }

        binding.apply {
            // One placeholder row with square corners covers the suggestion list until it is
            // hidden.
            rvPoiSuggestionList.applySkeleton(
                R.layout.item_city_layout2,
                1
            ).also {
                it.maskColor = ContextCompat.getColor(
                    this@RoadBookMainActivity,
                    R.color.material_grey_100
                )
                it.showShimmer = true
                it.maskCornerRadius = 0f
            }.also {
                poiListHelper = it
            }

            include.rvRoadList.also {
                it.edgeEffectFactory = BounceEdgeEffectFactory()
                RecyclerViewSetup.linear(it)

                val cells = CellAdapters.builder(it)
                // A clicked item that is not a RoadBookEntity clears currentRoadBook and shows
                // nothing, but the drawer still closes.
                cells.register(R.layout.road_list_item_view, { RoadListCellView(it) }) { _, _, item ->
                    currentRoadBook = item as? RoadBookEntity
                    currentRoadBook?.let { showRoadBook(it) }
                    drawerLayout.closeDrawers()
                }
                // The diff callback lets submitList in loadRoadBooks update only the rows that
                // changed.
                cells.diffCallback = RoadBookEntityDiffItemCallback()
                val adapter = SimpleCellDelegateAdapter(cells)
                it.adapter = adapter
                mRoadAdapter = adapter
            }

            // Four rounded placeholder rows fill the road list while it is empty.
            include.rvRoadList.applySkeleton(
                R.layout.road_list_item_view,
                4
            ).also {
                it.maskColor = ContextCompat.getColor(
                    this@RoadBookMainActivity,
                    R.color.material_grey_100
                )
                it.showShimmer = true
                it.maskCornerRadius = Dimens.dp(6f)
            }.also {
                roadListHelper = it
            }

            // The map view must get savedInstanceState here; onResume, onPause and onDestroy
            // forward to it in the same way.
            mapView.onCreate(savedInstanceState)

            mapView.setOnMapLongClickListener {
                KeyboardUtil.hideSoftInput(this@RoadBookMainActivity)
            }
            mapView.setOnMarkerClickListener { false }
        }

        KeyboardUtil.registerSoftInputChangedListener(this) { height ->
            // Drop the focus of the search box once the keyboard is gone
            if (height == 0) {
                binding.inputKeyword.clearFocus()
            }
        }

        binding.apply {
            btnSlidePanel.setOnClickListener {
                drawerLayout.openDrawer(GravityCompat.START)
            }
            btnOptRoute.setOnClickListener {
                // This is the only place that redraws with isPoi true, and that value reaches
                // drawRoute as findCity.
                refreshMap(isPoi = true)
            }

            inputKeyword.doAfterTextChanged { s ->
                if (s.isNullOrEmpty()) {
                    submitRoadList(emptyList())
                }
            }
            inputKeyword.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideSoftInput(view)
                    true
                } else {
                    false
                }
            }
        }

        setupNavigationView()
    }

    private fun setupNavigationView() {
        val white = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )

        binding.apply {
            // A button without a tag counts as switched on
            btnEnableSatelliteMap.setOnClickListener { view ->
                val enabled = view.tag == false
                view.tag = enabled
                view.backgroundTintList = if (enabled) white else null
            }
            btnEnableShowLabels.setOnClickListener { view ->
                val enabled = view.tag == false
                view.tag = enabled
                view.backgroundTintList = if (enabled) white else null
            }
            btnEnableHideTitle.setOnClickListener { view ->
                val enabled = view.tag == false
                view.tag = enabled
                view.backgroundTintList = if (enabled) white else null
                // Only this toggle redraws the map, because refreshMap reads its tag.
                refreshMap(isPoi = false)
            }

            drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)

                    KeyboardUtil.hideSoftInput(
                        binding.inputKeyword
                    )

                    // The list is reloaded on every drawer opening.
                    loadRoadBooks()
                }
            })
        }
    }

    override fun onBackPressed() {
        binding.apply {
            // Back closes an open drawer first; only a second back press reaches the dispatcher.
            if (drawerLayout.isOpen) {
                drawerLayout.closeDrawers()
                return
            }
            onBackPressedDispatcher.onBackPressed()
        }

    }

    private val mapTapHandler: (Any?) -> Unit = {
        KeyboardUtil.hideSoftInput(binding.inputKeyword)
    }

    /**
     * Anchor handed to MarkerDisplayOptions whenever the hide-title toggle resolves to on.
     */
    private val mapAnchor = PointF(0.05f, 0.5f)

    /**
     * A marker click refreshes the badge count from routePoints.
     */
    private val poiClickHandler: (Any?) -> Unit = {
        updateBadge()
    }

    private fun refreshMap(isPoi: Boolean) {
        val hideTitleButton = binding.btnEnableHideTitle
        // A tag of null or true gives mapAnchor, and false gives null; a never-clicked button
        // therefore counts as on.
        val anchor = if (hideTitleButton.tag != null) {
            if (hideTitleButton.tag as Boolean) mapAnchor else null
        } else {
            mapAnchor
        }

        // Markers follow the order of routePoints, which showRoadBook fills as start point first,
        // then each leg's end.
        val markers = roadMainUIViewModel.routePoints
            .asSequence()
            .map { it.toMarker() }
            .toMutableList()
        val options = MarkerDisplayOptions(
            false,
            anchor = anchor,
            fitBounds = true,
            showInfoWindow = false
        )

        binding.mapView.showMarkers(markers, options, poiClickHandler)

        loadRouteOverlay(isPoi)
    }

    fun updateBadge() {
        BadgeUtils.attachBadgeDrawable(badgeDrawable, binding.btnOptRoute)

        // For example, three points show a badge of 3 and enable the button; with no points the
        // button is disabled.
        binding.btnOptRoute.isEnabled = roadMainUIViewModel.routePoints.isNotEmpty()

        badgeDrawable.number = roadMainUIViewModel.routePoints.size
    }

    override fun onDestroy() {
        super.onDestroy()

        // The badge is detached from the button before the map view is destroyed.
        BadgeUtils.detachBadgeDrawable(badgeDrawable, binding.btnOptRoute)

        binding.mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    private fun loadRouteOverlay(findCity: Boolean) {
        // A route needs at least two points
        if (roadMainUIViewModel.routePoints.size >= 2) {
            // The drawing runs in lifecycleScope, which is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                binding.mapView.drawRoute(roadMainUIViewModel.routePoints, findCity)
            }
        }
    }

    private fun loadCover(s: String) {
        // The loading dialog is requested with a 300 ms argument and dismissed from the cover
        // callback.
        LoadingDialogHelper.showLoadingDelayed(
            this,
            300L
        )

        // A book without a coverUrl passes an empty string.
        binding.mapView.loadCover(
            currentRoadBook?.coverUrl ?: ""
        ) {
            // Setting the text fires doAfterTextChanged; an empty title clears the suggestion
            // list, and any other title leaves it alone.
            binding.inputKeyword.setText(s)
            LoadingDialogHelper.dismissLoading()
        }
    }

    /**
     * Puts [book]'s route on the map: its first leg's start, then each leg's end (points written
     * "longitude,latitude"), as markers joined by the route line; then its cover, which writes
     * its title into the search box.
     */
    private fun showRoadBook(book: RoadBookEntity) {
        val route = book.route.orEmpty()
        // For example, legs A→B and B→C give points A, B, C, and "116.4,39.9" becomes
        // LocationPoint(39.9, 116.4). A point that does not split into exactly two numbers is
        // dropped, and so is a null first start point.
        val points = (listOfNotNull(route.firstOrNull()?.startPoint) + route.map { it.endPoint }).mapNotNull { point ->
            point.split(",").mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 }?.let { LocationPoint(it[1], it[0]) }
        }
        // The previous book's points are replaced, not appended. The badge is then updated before
        // refreshMap reads the same list.
        roadMainUIViewModel.routePoints.clear()
        roadMainUIViewModel.routePoints.addAll(points)
        updateBadge()
        refreshMap(isPoi = false)
        loadCover(book.title)
    }

    private fun loadRoadBooks() {
        if (mRoadAdapter.itemCount == 0) {
            roadListHelper?.showSkeleton()
        }

        // The 300 ms delay applies only while the list is still empty, matching the skeleton shown
        // just above.
        val fakeDelay = if (mRoadAdapter.itemCount == 0) 300L else 0L
        // Removing the observers of the previous LiveData stops earlier drawer openings from still
        // submitting lists.
        roadBookListSource?.removeObservers(this)
        roadBookViewModel
            .getRoadBookListLiveData(
                refresh = true,
                sTime = System.currentTimeMillis(),
                fakeDelay = fakeDelay
            ).also { roadBookListSource = it }
            .observe(this) { list ->
                roadListHelper?.showOriginal()
                // The first emission hides the skeleton and hands the list to the diffing adapter.
                mRoadAdapter.submitList(list)
            }
    }


    private fun submitRoadList(list: List<Any>?) {
        // The adapter is emptied before taking the new list, and then every row is redrawn;
        // callers pass an empty list to clear the suggestions.
        mAdapter.clear()
        mAdapter.submitList(list)
        mAdapter.notifyDataSetChanged()
    }


}
