// Stand-in for recycler-view-divider (com.fondesa:recycler-view-divider): decides whether a divider is shown.
package com.fondesa.recyclerviewdivider.visibility

import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid

fun interface VisibilityProvider {
    fun isDividerVisible(grid: Grid, divider: Divider): Boolean
}
