/*
 * Binds one permission row by showing a VipPackageInfo's name, its introduction text and its logo.
 * The row sets up no click handling of its own.
 */
package com.seldevex.v.ui.vip.cells

import android.view.View
import com.seldevex.datasource.remote.dto.VipPackageInfo
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.ItemVipPackagePermissionsBinding

class VipPackagePermissionsCellView(view: View) : CellView<VipPackageInfo>(view) {
    val binding: ItemVipPackagePermissionsBinding

    init {
        binding = ItemVipPackagePermissionsBinding.bind(view)
    }

    override fun bindItem(position: Int, info: VipPackageInfo) {
        binding.tvName.text = info.name
        binding.tvDesc.text = info.introduce
        // logo is used as a drawable resource id.
        binding.ivLogo.setImageResource(info.logo)

    }
}
