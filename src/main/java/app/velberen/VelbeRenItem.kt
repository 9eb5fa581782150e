package app.velberen

import androidx.compose.runtime.internal.ComposableLambda

class VelbeRenItem(
    val columnStart: Int,
    val rowStart: Int,
    val columnEnd: Int,
    val rowEnd: Int,
    val item: ComposableLambda
) {
    /**
     * The number of rows the item spans
     * */
    val rowSpan: Int = rowEnd - rowStart + 1


    /**
     * The number of columns the item spans
     *
     * */
    val columnSpan: Int = columnEnd - columnStart + 1

}
