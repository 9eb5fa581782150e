/*
 * Stateless constraint block pinning an element's top and start edges to its parent's, without
 * margins.
 */
package app.mood.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentTopStartConstraint :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
