/*
 * Binds a menu row's title, title colour and check icon from a MenuItem2 into a view-binding cell.
 * Click handling is chosen once at construction from viewType. The title's original colours are
 * captured so that rows without a group colour can restore them when cells are recycled.
 */
package app.ui.dispatch

import android.view.View
import com.seldevex.android.base.databinding.MenuItemViewBinding
import com.seldevex.libs.adapter.CellView

class MenuItemViewHolder(itemView: View, val viewType: Int): CellView<Any?>(itemView) {
    val binding: MenuItemViewBinding
    init {
        binding = MenuItemViewBinding.bind(itemView)
        when (viewType) {
            1 -> {
                itemView.setOnClickListener(MenuRowClickListener(this))
            }
            else -> {
                setClickListeners(itemView)
            }
        }
    }
    /**
     * This is declared after the init block so that binding is already assigned when the
     * initializer runs; moving it above init would read binding before it is set.
     */
    private val defaultTitleColors = binding.titleView.textColors
    override fun bindItem(position: Int, item: Any?) {
        when(viewType) {
            0 -> {
                val data = item as MenuItem2
                binding.titleView.text = data.title
                // A nonzero groupId is applied directly as a colour int, and zero restores the
                // captured defaults so a recycled row doesn't keep another item's colour.
                if (data.groupId != 0) {
                    binding.titleView.setTextColor(data.groupId)
                } else {
                    binding.titleView.setTextColor(defaultTitleColors)
                }
                if (data.checked) {
                    binding.iconView.visibility = View.VISIBLE
                }
                else {
                    binding.iconView.visibility = View.GONE
                }
            }
            else -> {
                val data = item as MenuItem2
                binding.titleView.text = data.title
                if (data.groupId != 0) {
                    binding.titleView.setTextColor(data.groupId)
                } else {
                    binding.titleView.setTextColor(defaultTitleColors)
                }
                if (data.checked) {
                    binding.iconView.visibility = View.VISIBLE
                }
                else {
                    binding.iconView.visibility = View.GONE
                }
            }
        }
    }
}
