/*
 * Declares a CellView over items of any type, passing null to the CellView constructor, whose
 * bindItem starts by running checkItemType on each bound item.
 */
package com.seldevex.v.ui.user

import com.seldevex.libs.adapter.CellView

import common.checkItemType

class ItemBoardBookmarkCellView protected constructor() : CellView<Any>(
    null
) {
    override fun bindItem(bindingAdapterPosition: Int, data: Any) {
        checkItemType(data)
        throw NullPointerException()
    }
}
