/*
 * Returns the hosting activity's default ViewModel provider factory; requireActivity throws if the
 * fragment is not attached.
 */
package app.home.tips

import com.seldevex.v.ui.main.FragmentWorkSpaceHome

class WorkSpaceFactoryLambda(
    private val home: FragmentWorkSpaceHome
) : () -> Any {
    override fun invoke(): Any =
        home.requireActivity().defaultViewModelProviderFactory
}
