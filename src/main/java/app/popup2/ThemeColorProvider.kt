/*
 * Resolves colour ints through the home fragment's context on each call. Each call throws if the
 * fragment is not attached.
 */
package app.popup2

import androidx.core.content.ContextCompat
import com.seldevex.app.galvedex.FragmentTravelNoteHome
import com.seldevex.app.galvedex.R

class ThemeColorProvider(private val home: FragmentTravelNoteHome) : () -> Int {
    override fun invoke(): Int {
        return home.requireContext().run {
            // The colour is looked up on every call rather than cached, so it follows the current
            // context's resources.
            ContextCompat.getColor(
                this,
                R.color.design_green_light_500,
            )
        }
    }
}

class HighlightColorProvider(private val home: FragmentTravelNoteHome) : () -> Int {
    override fun invoke(): Int {
        return home.requireContext().run {
            // The colour is looked up by a raw resource id instead of an R constant.
            ContextCompat.getColor(
                this,
                2131100687,
            )
        }
    }
}
