package com.seldevex.v.ui.road.cells

import com.seldevex.datasource.local.entities.RoadBookEntity
import com.seldevex.libs.adapter.CellView

/**
 * This class is final, so the protected constructor is callable only from inside it.
 */
class RoadListCellView protected constructor() : CellView<RoadBookEntity>(null) {
    override fun bindItem(position: Int, entity: RoadBookEntity) {
        throw NullPointerException()
    }
}
