package com.seldevex.v.ui.vip.cells

import android.view.View
import strings.orDefault
import com.blankj.utilcode.util.SpanUtils
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.ItemVipPackageBinding
import app.blur.AppUtils
import app.bookmark.model.StringRecord
import app.ui.outline.setGone
import app.ui.outline.setVisible

class VipPackageCellView(view: View) : CellView<StringRecord>(view) {
    val binding: ItemVipPackageBinding

    init {
        binding = ItemVipPackageBinding.bind(view)
        this.itemView.setOnClickListener {
            val v = binding.root
            // Between resets (VipPackageFragment deselects the row when another row is tapped or
            // this one is recycled):
            // Only the first tap on a view sends OnClick, because isSelected is never reset in
            // this class, not even in bindItem.
            if (v.isSelected == false) {
                v.isSelected = true
                dispatchItemClick(v, bindingAdapterPosition, Interact.OnClick(getItem(bindingAdapterPosition)))
            }
        }
    }

    override fun bindItem(position: Int, vipPackage: StringRecord) {
        binding.tvName.text = vipPackage.code
        binding.tvDesc.text = SpanUtils().append("¥")
            .setFontSize(14, true).append(vipPackage.description).create()

        binding.tvOriginalPrice.text = SpanUtils().append("¥")
            .append(vipPackage.note.orDefault(""))
            .setStrikethrough().create()
        // The original price text is built either way; enabled only decides whether it shows.
        if (vipPackage.enabled) {
            binding.tvOriginalPrice.setVisible()
        } else {
            binding.tvOriginalPrice.setGone()
        }
    }

    sealed class Interact {
        class OnClick(val item: StringRecord) : Interact()
    }
}
