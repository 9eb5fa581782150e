/*
 * Gives back the host activity's default ViewModel factory; requireActivity throws if the fragment
 * is not attached.
 */
package app.ui.edit

import com.seldevex.v.ui.edit.PoiSearchFragment

class PoiSearchDefaultFactory(private val fragment: PoiSearchFragment) : () -> Any {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
