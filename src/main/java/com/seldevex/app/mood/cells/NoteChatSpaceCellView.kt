/*
 * Cell view for items of any type whose bind step does no work, whatever position or data it
 * receives.
 */
package com.seldevex.app.mood.cells

import androidx.compose.runtime.internal.StabilityInferred

import com.seldevex.libs.adapter.CellView


@StabilityInferred(parameters = 1)
class NoteChatSpaceCellView protected constructor() : CellView<Any>(null) {
    override fun bindItem(position: Int, data: Any) {
        // Spacer cell; nothing to bind.
    }
}
