/*
 * Supplies values taken from the hosting activity: type 0 returns its view model store and any
 * other type returns its default creation extras.
 */
package app.nearby

import com.seldevex.v.view.CreateCollectBottomSheetDialog

class DialogStoreOwnerGetter(
    private val dialog: CreateCollectBottomSheetDialog,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> dialog.requireActivity().viewModelStore
            else -> dialog.requireActivity().defaultViewModelCreationExtras
        }
    }
}
