/*
 * Bottom-centred transparent popup that lists the keys of RouteTypeRegistry.ROUTE_TYPE_NAMES,
 * minus any given in the filter. The entry equal to the `select` text is drawn in the brand
 * colour. A tap passes the key's map value and the key to selectionListener. The listener is
 * dropped when the popup is destroyed.
 */
package com.seldevex.v.ui.popup

import android.graphics.Color
import app.cells.CellFactory
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui2.submitCells
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.PopupRouteWayLayoutBinding
import com.seldevex.v.databinding.RouteWayItemViewBinding
import razerdp.basepopup.BasePopupWindow
import cells.createCellAdapterModel
import app.map.RouteTypeRegistry

class PopupRouteWay(fragment: Fragment, select: String, filter: List<String>) : BasePopupWindow(fragment) {

    val selectedRoute: String = select
    private val excludedRoutes: List<String> = filter

    /**
     * Called with (ROUTE_TYPE_NAMES value for the key, key); its return value is ignored.
     */
    public var selectionListener: ((Any?, Any?) -> Any?)? = null

    init {
        setContentView(R.layout.popup_route_way_layout)
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(contentView: View) {
        val recyclerView = PopupRouteWayLayoutBinding.bind(contentView).recyclerView

        val cellAdapterModel = createCellAdapterModel(recyclerView)
        // The map lookup returns a nullable value, but every listed key comes from that same map.
        val onSelect = { route: String ->
            // 通知选择监听器
            selectionListener?.invoke(RouteTypeRegistry.ROUTE_TYPE_NAMES[route], route)
        }
        // The click handler ignores its first two arguments, and the cast of the item to String
        // throws for any other type.
        cellAdapterModel.addCell(CellFactory(this, 16)) { _, _, item -> onSelect(item as String) }
        recyclerView.adapter = SimpleCellDelegateAdapter(cellAdapterModel)

        // 根据过滤条件筛选路线
        val filteredRoutes = if (excludedRoutes.isNotEmpty()) {
            // Keeps map iteration order. Example: keys [A, B, C] with filter [B] give [A, C],
            // while an empty filter takes the else branch and lists all keys.
            RouteTypeRegistry.ROUTE_TYPE_NAMES.map { it.key }.filter { !excludedRoutes.contains(it) }
        } else {
            RouteTypeRegistry.ROUTE_TYPE_NAMES.map { it.key }
        }

        // 更新适配器数据
        recyclerView.submitCells(filteredRoutes)
    }

    /**
     * Clears the caller's lambda so the destroyed popup no longer holds it.
     */
    override fun onDestroy() {
        super.onDestroy()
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
            // Only the colour changes between the selected and unselected states.
            binding.descriptionText.text = text
            // 设置选中状态
            binding.descriptionText.setTextColor(if (text == selectedText) ContextCompat.getColor(itemView.context, R.color.skin_brand) else ContextCompat.getColor(itemView.context, R.color.skin_font_level_2))
        }

    }
}
