/*
 * Declares a CellView over items of any type that runs checkItemType on each bound item, plus an
 * inner CellView typed to CityChartData.
 */
package com.seldevex.v.ui.user

import chart.CityChartData

import com.seldevex.libs.adapter.CellView

import common.checkItemType

class ItemBoardTripTipsCellView protected constructor() : CellView<Any>(
    null
) {
    override fun bindItem(bindingAdapterPosition: Int, data: Any) {
        checkItemType(data)
        throw NullPointerException()
    }

    /**
     * Being inner, a chart cell can only be created through an instance of the enclosing cell
     * view.
     */
    inner class CityChartCellView protected constructor() : CellView<CityChartData>(
        null
    ) {
        override fun bindItem(bindingAdapterPosition: Int, data: CityChartData) {
            throw NullPointerException()
        }
    }
}
