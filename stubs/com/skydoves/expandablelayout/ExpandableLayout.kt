// Stand-in for com.github.skydoves:expandablelayout (not served by the registry): a header
// (parentLayout, the first child) above a part that opens and closes (secondLayout, the second
// child). Only the members the app calls.
package com.skydoves.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var onExpand: ((Boolean) -> Unit)? = null

    var isExpanded: Boolean = false
        private set

    init {
        orientation = VERTICAL
    }

    /** The header, always shown. */
    val parentLayout: View
        get() = getChildAt(0)

    /** The part shown only while expanded. */
    val secondLayout: View
        get() = getChildAt(1)

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 1) secondLayout.visibility = if (isExpanded) VISIBLE else GONE
    }

    fun expand() {
        if (isExpanded) return
        isExpanded = true
        secondLayout.visibility = VISIBLE
        onExpand?.invoke(true)
    }

    fun collapse() {
        if (!isExpanded) return
        isExpanded = false
        secondLayout.visibility = GONE
        onExpand?.invoke(false)
    }

    fun setOnExpandListener(listener: (Boolean) -> Unit) {
        onExpand = listener
    }
}
