/*
 * A popup anchored to the bottom of the screen that lists the given strings and reports taps
 * through the given callback. The init block sets the layout and gravity, and the base popup later
 * calls onViewCreated. There the binding is created and a MenuListAdapter gets the same menuItems
 * and clickListener, so the adapter fires the callback rather than this class. Both animations
 * move the content vertically by one parent height over 350 ms.
 */
package com.seldevex.android.base.popup

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.seldevex.android.base.R
import com.seldevex.android.base.databinding.BottomListMenuLayoutBinding
import com.seldevex.android.base.decorations.DividerItemDecoration
import app.html.CalendarDayClickCallback
import razerdp.basepopup.BasePopupWindow

class BottomListMenu(context: Fragment,val menuItems: Array<String>,val clickListener :CalendarDayClickCallback) : BasePopupWindow(context){
    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomListMenuLayoutBinding
    init {
        // content layout, shown at the bottom
        setContentView(R.layout.bottom_list_menu_layout)
        setPopupGravity(Gravity.BOTTOM)
    }

    // slides down out of view
    override fun onCreateDismissAnimation(): Animation {
        // The Y delta goes from 0 to 1 times the parent height, so with an 800 px parent the
        // content ends 800 px lower, fully off the bottom.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f
        )
        animation.interpolator = DecelerateInterpolator()
        animation.duration = 350
        return animation
    }

    // slides up into view
    override fun onCreateShowAnimation(): Animation {
        // Mirror of the dismiss animation: it starts one parent height below and ends at its
        // laid-out position.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f
        )
        animation.interpolator = DecelerateInterpolator()
        animation.duration = 350
        return animation
    }

    // binds the content view and fills the menu list
    override fun onViewCreated(contentView: View) {
        binding = BottomListMenuLayoutBinding.bind(contentView)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, ContextCompat.getColor(context,R.color.grey_4), 0, 0))
        // Each adapter is built over the array held here, so the indices it reports match
        // menuItems.
        binding.recyclerView.adapter = MenuListAdapter(menuItems,clickListener)
    }


}
