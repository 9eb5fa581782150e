/*
 * Builds the city picker screen: a two-page tab pager for browsing cities, a toolbar with a next
 * button, and a horizontal strip of the selected cities. A tap on a city in the strip calls
 * viewModel.toggleCity. Each new value of selectedCitiesData is passed to ActionHandler, and the
 * strip then scrolls to its last item. cellAdapter stays null until onBindingReady runs, so
 * mSelectAdapter must not be read before that.
 */
package com.seldevex.v.ui

import app.ui.dispatch.CellViewFactory
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.android.base.data.City
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.ActivityCityPickerLayoutBinding
import com.seldevex.v.databinding.ItemSelectCityLayoutBinding
import com.seldevex.v.ui.vm.CityViewModel
import dimens.dp
import app.recycler.RecyclerViewHelper
import tabs.setTabPadding

class CityPickerActivity : AppBaseActivity<ActivityCityPickerLayoutBinding>(0) {

    val viewModel: CityViewModel by viewModels()

    override fun initView() {
    }

    override fun onBindingReady(binding: ActivityCityPickerLayoutBinding) {

        val tabLayout = binding.tabLayout
        // setTabPadding gets 30 dp converted by the dp extension rather than raw pixels.
        tabLayout.setTabPadding(30f.dp)
        // The pager adapter uses this activity's fragment manager and lifecycle, so the page
        // fragments are owned by this activity.
        val viewPagerFragmentStateAdapter = ScreenSlidePagerAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = viewPagerFragmentStateAdapter
        TabLayoutMediator(tabLayout, binding.viewPager) { tab, position ->

        }.attach()

        val topToolbar = binding.toolbarLayout.toolbar
        topToolbar.setNavigationOnClickListener {
            supportFinishAfterTransition()
        }
        topToolbar.inflateMenu(R.menu.menu_city_picker)
        // Every step of this chain is null-safe: if the menu item, its action view or the button
        // is missing, neither the text nor the click listener is set.
        topToolbar.menu?.findItem(R.id.menu_item_input)?.actionView?.findViewById<MaterialButton>(R.id.material_button)?.apply {
            text = "下一步"
        }?.setOnClickListener(app.collectors.DebouncedClickListener2(this@CityPickerActivity, 19))

        // Horizontal strip of the currently selected cities
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(16, 16))
        val cellAdapterModel = RecyclerViewHelper.createHelper(binding.recyclerView)
        // Toggling in the view model changes selectedCitiesData, and the strip is refreshed
        // through the observer below rather than here.
        val onCellClick: (City) -> Unit = { cell ->
            viewModel.toggleCity(cell)
        }
        // The factory's click callback ignores its first two arguments and passes the item on as a
        // City.
        cellAdapterModel.register(CellViewFactory(21)) { _, _, cell -> onCellClick(cell as City) }
        cellAdapter = SimpleCellDelegateAdapter(cellAdapterModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this@CityPickerActivity, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = cellAdapter

        // The observer is tied to this activity's lifecycle, so it only receives values while the
        // activity is started and is removed when it is destroyed.
        viewModel.selectedCitiesData.observe(this@CityPickerActivity) {
            app.ui.actions.ActionHandler(this@CityPickerActivity, 14)(it)
            // itemCount minus one is the index of the last item; for example, three selected
            // cities give index 2, so the newest entry at the end of the strip comes into view.
            cellAdapter?.itemCount?.minus(1)?.let { index ->
                binding.recyclerView.scrollToPosition(index)
            }
        }
    }

    override fun createBinding(): ActivityCityPickerLayoutBinding {
        return ActivityCityPickerLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Set once in onBindingReady and stays null before that.
     */
    var cellAdapter: SimpleCellDelegateAdapter? = null

    /** The adapter of the selected-city strip, once onBindingReady has set it. */
    val mSelectAdapter: SimpleCellDelegateAdapter get() = cellAdapter!!

    /**
     * Cell for the selected-city strip; it shows only the city's name.
     */
    class SelectCityCellView(view: View) : CellView<City>(view) {

        private val binding = ItemSelectCityLayoutBinding.bind(view)

        init {
            binding.imageView.setOnClickListener {

            }
        }

        override fun bindItem(pos: Int, data: City) {
            binding.textView.text = data.name

        }

    }
}
