/*
 * Constraint block that fills the parent vertically, pins the end to the parent's end and starts
 * 30dp after the anchor's end.
 */
package app.mood.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

class GridSizeConstraints(
    private val anchorRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)

        scope.start.linkTo(anchorRef.end, margin = 30.dp)

        // Width takes whatever space remains. In a 400dp parent with the anchor ending at 120dp,
        // the width is 400 − 120 − 30 = 250dp.
        scope.width = Dimension.fillToConstraints
    }
}
