/*
 * A ReportItemInfo cell view whose protected no-argument constructor passes null, not a View, to
 * CellView.
 */
package com.seldevex.app.mood.cells

import com.seldevex.datasource.vo.ReportItemInfo
import com.seldevex.libs.adapter.CellView

class ReportItemCellView protected constructor() : CellView<ReportItemInfo>(null) {
    override fun bindItem(position: Int, item: ReportItemInfo) = throw NullPointerException()
}
