// Stand-in for SegmentedButton (com.addisonelliott:SegmentedButton), which the registry does not serve:
// a horizontal group of buttons of which one is selected at a time.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

    private var position = 0
    private var listener: OnPositionChangedListener? = null

    init {
        orientation = HORIZONTAL
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        val index = indexOfChild(child)
        child.isSelected = index == position
        child.setOnClickListener { setPosition(indexOfChild(it), true) }
    }

    fun getPosition(): Int = position

    /**
     * The animate argument is ignored here, while the library slides its selection to the new
     * button when it is true.
     */
    fun setPosition(position: Int, animate: Boolean) {
        if (position < 0 || position >= childCount) return
        val changed = position != this.position
        this.position = position
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
        if (changed) listener?.onPositionChanged(position)
    }

    fun setOnPositionChangedListener(listener: OnPositionChangedListener?) {
        this.listener = listener
    }
}
