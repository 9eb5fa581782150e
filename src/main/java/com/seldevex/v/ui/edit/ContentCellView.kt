/*
 * Binds one POI row of a pick list and shows its state. A POI whose name appears in selectedList
 * is disabled and labelled with that pair's day. A POI that is disabled, or whose id is a key of
 * selectPoiList, gets a filled background.
 */
package com.seldevex.v.ui.edit

import android.graphics.Color
import android.annotation.SuppressLint
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.seldevex.libs.adapter.CellView
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.databinding.ItemPoiLayoutBinding
import coil.load
import app.ui.outline.setGone
import app.ui.outline.setVisible

/**
 * POI 列表项
 *
 * @param selectPoiList 选中的 poi item
 * @param selectedList 已选中的 poi
 */
@StabilityInferred(parameters = 0)
class ContentCellView(
    view: View,
    val selectPoiList: LinkedHashMap<String, PoiInfoItem>,
    val selectedList: ArrayList<Pair<String, String>>
) : CellView<PoiInfoItem>(view) {
    val binding = ItemPoiLayoutBinding.bind(view)

    init {
        // Each click reports the adapter position at the time of the click and the item at that
        // position.
        itemView.setOnClickListener {
            dispatchItemClick(it, bindingAdapterPosition, getItem(bindingAdapterPosition))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(position: Int, data: PoiInfoItem) {
        // 填充 UI
        binding.photoImageView.load(data.coverUrl)
        binding.primaryText.text = data.address
        // Matching here is by name, while selectPoiList is keyed by id.
        val select = selectedList.firstOrNull { it.first == data.name }
        val canSelect = select == null
        binding.rootLayout.isEnabled = canSelect
        // A matching pair (name, "3") shows "DAY 3  ". With no match, the label stays empty.
        binding.tertiaryText.text = select?.second?.run { "DAY $this  " } ?: ""
        binding.secondaryText.text = data.name

        // 未选中 && 没选中
        if (binding.rootLayout.isEnabled && !selectPoiList.containsKey(data.id)) {
            binding.imageView.setGone()
            binding.rootLayout.setBackgroundColor(Color.TRANSPARENT)
        } else {
            // An empty day label means the row is picked but not already scheduled. Only in that
            // case is the image shown.
            if (binding.tertiaryText.text.isEmpty()) {
                binding.imageView.setVisible()
            } else {
                binding.imageView.setGone()
            }
            binding.rootLayout.setBackgroundResource(2131100797)
        }
    }
}
