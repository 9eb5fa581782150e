package app.util.dispatch

import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid
import com.fondesa.recyclerviewdivider.Orientation
import com.fondesa.recyclerviewdivider.visibility.VisibilityProvider

/**
 * Divider visibility of the mood search lists: only horizontal dividers between rows are drawn,
 * none above the first row and none below the last. This is the role that MultiDispatcher's kinds
 * 7 and 8 play (isDividerVisible).
 */
class InnerDividerVisibility : VisibilityProvider {
    override fun isDividerVisible(grid: Grid, divider: Divider): Boolean =
        divider.orientation == Orientation.HORIZONTAL && !divider.isLastDivider && !divider.isTopDivider
}
