package com.seldevex.app.mood.dialog

import com.seldevex.android.base.SelectionHand

/** Makes the row at [position] the selected one, or clears the selection when it already is. */
fun SelectionHand<*>.selectedOrUnSelected(position: Int) {
    selectPosition = if (selectPosition == position) -1 else position
}
