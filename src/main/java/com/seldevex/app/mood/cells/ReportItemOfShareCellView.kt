/*
 * A ReportItemInfo cell view created with a null view, whose bindItem calls formatTime on the
 * item's createTime with the DateUtils2.hourMinute pattern.
 */
package com.seldevex.app.mood.cells

import com.seldevex.datasource.vo.ReportItemInfo
import com.seldevex.libs.adapter.CellView
import app.textlayout.formatTime as asString
import app.textlayout.DateUtils2

class ReportItemOfShareCellView protected constructor() : CellView<ReportItemInfo>(null) {
    override fun bindItem(position: Int, item: ReportItemInfo) {
        item.createTime.asString(DateUtils2.hourMinute)
        throw NullPointerException()
    }
}
