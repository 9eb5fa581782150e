/*
 * Supplies the wrapped page; both kind branches return the same instance, so kind never changes
 * the result.
 */
package app.mood.ui

import com.seldevex.app.mood.FragmentFootprintMapStoryPage

class PageGetter(
    val page: FragmentFootprintMapStoryPage,
    val kind: Int,
) : () -> FragmentFootprintMapStoryPage {
    override fun invoke(): FragmentFootprintMapStoryPage {
        return when (kind) {
            0 -> page
            else -> page
        }
    }
}
