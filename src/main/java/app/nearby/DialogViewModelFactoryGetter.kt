/*
 * Returns the hosting activity's default view model factory; requireActivity throws if the dialog
 * is detached.
 */
package app.nearby

import com.seldevex.v.view.CreateCollectBottomSheetDialog

class DialogViewModelFactoryGetter(
    private val dialog: CreateCollectBottomSheetDialog
) : Function0<Any> {
    override fun invoke(): Any {
        return dialog.requireActivity().defaultViewModelProviderFactory
    }
}
