/*
 * Bottom-centred transparent popup that takes a Context and always lists every key of
 * RouteTypeRegistry.ROUTE_TYPE_NAMES, because excludedRoutes is empty. It marks the entry matching
 * `select`. A tap reaches selectionListener with (map value, key). onRouteWaySelected is a typed
 * front end whose setter replaces selectionListener with a wrapper that builds a Pair. onDestroy
 * clears only the raw listener.
 */
package com.seldevex.v.ui.popup

import android.graphics.Color
import app.cells.CellFactory
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ui2.submitCells
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.PopupRouteWayLayoutBinding
import com.seldevex.v.databinding.RouteWayItemViewBinding
import razerdp.basepopup.BasePopupWindow
import cells.createCellAdapterModel
import app.map.RouteTypeRegistry

/**
 * 路线方式选择弹窗
 */
class PopupRouteWay2(fragment: Context, select: String) : BasePopupWindow(fragment) {

    /**
     * Kept for callers; highlighting inside the cell view compares against the `select` passed to
     * that view.
     */
    val selectedRoute: String = select

    /**
     * Assigning this directly after onRouteWaySelected replaces the wrapper, while
     * onRouteWaySelected keeps its old value.
     */
    public var selectionListener: ((Any?, Any?) -> Any?)? = null

    /** The chosen route way as (RouteTypeRegistry code, route name); set, it becomes the selection listener. */
    var onRouteWaySelected: ((Pair<Int, String>) -> Unit)? = null
        set(value) {
            field = value
            // Setting null also clears selectionListener. The wrapper casts the map value to Int
            // and the key to String, and it throws if the value is null or not an Int. Example: a
            // key "X" mapped to 2 calls f(Pair(2, "X")).
            selectionListener = value?.let { f -> { code: Any?, name: Any? -> f(Pair(code as Int, name as String)) } }
        }

    // 定义排除的路线类型列表
    private val excludedRoutes: List<String> = emptyList()

    init {
        setContentView(R.layout.popup_route_way_layout)
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(contentView: View) {
        val binding = PopupRouteWayLayoutBinding.bind(contentView)
        val recyclerView = binding.recyclerView

        val cellAdapterModel = createCellAdapterModel(recyclerView)
        val onSelect = { route: String ->
            // 通知选择监听器
            selectionListener?.invoke(RouteTypeRegistry.ROUTE_TYPE_NAMES[route], route)
        }
        // Cast to String as in the click path; any other item type throws.
        cellAdapterModel.addCell(CellFactory(this, 17)) { _, _, item -> onSelect(item as String) }
        recyclerView.adapter = SimpleCellDelegateAdapter(cellAdapterModel)

        // 根据过滤条件筛选路线
        val filteredRoutes = if (excludedRoutes.isNotEmpty()) {
            RouteTypeRegistry.ROUTE_TYPE_NAMES.map { it.key }.filter { !excludedRoutes.contains(it) }
        } else {
            // Lists all keys in the map's iteration order.
            RouteTypeRegistry.ROUTE_TYPE_NAMES.map { it.key }
        }

        // 更新适配器数据
        recyclerView.submitCells(filteredRoutes)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The onRouteWaySelected field stays set; assigning it again rebuilds selectionListener.
        selectionListener = null
    }

    /**
     * Highlighting is plain string equality between each bound item and `select`.
     */
    class RouteWayCellView(view: View, select: String): CellView<String>(view) {

        private val selectedText: String = select

        private val binding = RouteWayItemViewBinding.bind(view as AppCompatTextView)

        init {
            itemView.setOnClickListener {
                // The position is read when the click happens, not at bind time.
                dispatchItemClick(it, bindingAdapterPosition, getItem(bindingAdapterPosition))
            }
        }

        override fun bindItem(position: Int, text: String) {
            // Brand colour marks the selected entry, and the level-2 font colour is used for all
            // others.
            binding.descriptionText.text = text
            // 设置选中状态
            binding.descriptionText.setTextColor(if (text == selectedText) ContextCompat.getColor(itemView.context, R.color.skin_brand) else ContextCompat.getColor(itemView.context, R.color.skin_font_level_2))
        }

    }
}
