// Stand-in for the bonn fast widget library (com.android.bonn.fast.widget), which the registry does not
// serve: a ConstraintLayout that holds a screen's Toolbar (its first Toolbar child, or one it adds itself).
package com.android.bonn.fast.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

class StateToolBarConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val toolbar: Toolbar by lazy {
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<Toolbar>().firstOrNull()
            ?: Toolbar(context).also {
                addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topToTop = LayoutParams.PARENT_ID
                })
            }
    }
}
