/*
 * Cell for PlanWithTips built on a null view; binding it always throws NullPointerException.
 */
package com.seldevex.v.ui.cells

import com.seldevex.datasource.local.entities.PlanWithTips
import com.seldevex.libs.adapter.CellView

class ItineraryOtherPlanCellView protected constructor() : CellView<PlanWithTips>(null) {
    override fun bindItem(position: Int, data: PlanWithTips) = throw NullPointerException()
}
