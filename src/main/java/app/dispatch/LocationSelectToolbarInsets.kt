package app.dispatch

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.seldevex.app.mood.MoodFragmentLocationSelect
import dimens.Dimens

/**
 * Window insets of the mood location picker: the toolbar is padded by the status bar on top and
 * 10dp below, its content moved down by a third of the status bar, and the insets are consumed.
 * This is the role that CallbackRouter's kind 14 (its default branch) plays.
 */
class LocationSelectToolbarInsets(private val fragment: MoodFragmentLocationSelect) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val insets = compat.getInsets(WindowInsetsCompat.Type.statusBars())
        fragment.binding.toolbar.setPadding(0, insets.top, 0, Dimens.dpToPx(10))
        val toolbarContent = fragment.binding.toolbarContent
        val params = toolbarContent.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = insets.top / 3
        toolbarContent.layoutParams = params
        return WindowInsetsCompat.CONSUMED
    }
}
