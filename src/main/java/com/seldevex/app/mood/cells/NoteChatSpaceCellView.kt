package com.seldevex.app.mood.cells

import androidx.compose.runtime.internal.StabilityInferred

import com.seldevex.libs.adapter.CellView

import notedata.NoteChatSpaceItem

/**
 * Has no fields of its own, so binding never changes anything.
 */
@StabilityInferred(parameters = 1)
class NoteChatSpaceCellView protected constructor() : CellView<NoteChatSpaceItem>(null) {
    override fun bind(position: Int, data: NoteChatSpaceItem) {
        // Spacer cell; nothing to bind.
    }
}
