/*
 * An app bar scrolling behaviour that, whenever the AppBarLayout it depends on changes, sets the
 * scrolling child's height to the space between the app bar's bottom and the parent's bottom, then
 * defers to the standard behaviour.
 */
package com.seldevex.v.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class KeepWithinParentBoundsScrollingBehavior : AppBarLayout.ScrollingViewBehavior{
    constructor() : super()
    /**
     * This two-argument constructor is the one used when the behaviour is named in layout XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        if(dependency !is AppBarLayout){
            return super.onDependentViewChanged(parent, child, dependency)
        }

        val appBarBottom = dependency.bottom
        val parentHeight = parent.height

        val lp = child.layoutParams as CoordinatorLayout.LayoutParams
        // Example: a 2000 px parent with the app bar bottom at 600 gives the child 1400 px.
        lp.height = parentHeight - appBarBottom
        // Reassigning the params requests a new layout with the new height.
        child.layoutParams = lp

        return super.onDependentViewChanged(parent, child, dependency)
    }
}
