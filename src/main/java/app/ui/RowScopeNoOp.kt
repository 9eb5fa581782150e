package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Three prebuilt `RowScope` content lambdas that draw nothing. */
internal class RowScopeNoOp(private val kind: Int) {
    @Composable
    operator fun RowScope.invoke() = Unit // every kind does nothing

    /**
     * kind is never read, so all three instances behave the same.
     */
    companion object {
        val NOOP = RowScopeNoOp(0)
        val NOOP_1 = RowScopeNoOp(1)
        val NOOP_2 = RowScopeNoOp(2)
    }
}
