/*
 * When an animation ends, sets the popup menu's icon button to one of two drawables chosen by
 * mode. Mode 0 gets the book-star drawable, and any other mode gets the copy drawable. The
 * adapter's own end handler runs before the icon is set.
 */
package app.map.menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.seldevex.v.R
import com.seldevex.v.menu.EditLocationPositionPopupMenu

class MenuAnimationListener(
    val menu: EditLocationPositionPopupMenu,
    val mode: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when {
            mode != 0 -> {
                super.onAnimationEnd(animation)
                menu.binding.iconButton.setIconResource(R.drawable.abc_ic_menu_copy_mtrl_am_alpha)
                return
            }

            else -> {
                super.onAnimationEnd(animation)
                menu.binding.iconButton.setIconResource(R.drawable.book_star_default_svg)
                return
            }
        }
    }
}
