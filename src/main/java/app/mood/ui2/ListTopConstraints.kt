/*
 * Constraint block that sits on the parent's start side and spans the anchor's height, ending 10dp
 * short of the anchor's bottom.
 */
package app.mood.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

class ListTopConstraints(
    private val anchorRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchorRef.top)
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(anchorRef.bottom, margin = 10.dp)
        // Height follows the links, so an anchor 300dp tall gives a height of 290dp.
        scope.height = Dimension.fillToConstraints
    }
}
