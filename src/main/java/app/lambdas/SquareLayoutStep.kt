/*
 * Advances a square grid layout by one row. It changes the shared float and int refs in place, so
 * the caller reads the new row start, column start and item index from them after each call.
 */
package app.lambdas

import com.seldevex.android.base.layoutmanager.square.SquareLayoutManager

import kotlin.jvm.internal.Ref

class SquareLayoutStep(
    @JvmField val verticalStart: Ref.FloatRef,
    @JvmField val layoutManager: SquareLayoutManager,
    @JvmField val horizontalStart: Ref.FloatRef,
    @JvmField val step: Float,
    @JvmField val indexRef: Ref.IntRef,
    @JvmField val verticalCountRef: Ref.IntRef,
) : () -> Any {
    // Moves to the next row; marks the index as -1 once the row passes the bottom edge.
    override fun invoke(): Any = run {
        val verStart = verticalStart
        val layoutManager = layoutManager
        val horStart = horizontalStart
        val index = indexRef
        val verCount = verticalCountRef
        verStart.element += layoutManager.itemSize + 0.0f
        horStart.element = step
        // The row start is compared with the height minus the bottom padding, which is the inner
        // bottom edge.
        if (verStart.element > layoutManager.height - layoutManager.paddingBottom) {
            index.element = -1
            Unit
        } else {
            // First item of the next row: startIndex 6, spanCount 3 and verCount 2 give 12, after
            // which verCount is 3.
            index.element = layoutManager.startIndex + verCount.element * layoutManager.spanCount
            verCount.element++
        }
    }
}
