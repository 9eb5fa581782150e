/*
 * Lazily supplies ViewModel plumbing scoped to the hosting activity: kind 0 returns its store,
 * kind 1 its creation extras, and any other kind the fragment itself.
 */
package app.ui.edit

import com.seldevex.v.ui.edit.SelectPoiContainerSearchFragment

public class SelectPoiStoreProvider(private val frag: SelectPoiContainerSearchFragment, private val kind: Int) : Function0<Any>
{
    override fun invoke(): Any
    {
        return when (kind)
        {
            0 -> frag.requireActivity().viewModelStore
            1 -> frag.requireActivity().defaultViewModelCreationExtras
            else -> frag
        }
    }
}
