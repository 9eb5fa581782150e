/*
 * Constraint block that aligns an item with a reference's top and places it to the reference's
 * right, stretching it to the parent's end.
 */
package app.mood.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ItemConstraints(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(reference.top, margin = 3.5.dp)
            start.linkTo(reference.end, margin = 7.dp)
            end.linkTo(parent.end)
            // fillToConstraints sizes the width to the gap from the reference's end plus 7dp to
            // the parent's end, so it depends on both horizontal links above.
            width = Dimension.fillToConstraints
        }
    }
}
