/*
 * Returns the activity's ViewModelStore when kind is 0 and its default creation extras for any
 * other kind.
 */
package app.ui.handlers

import com.seldevex.v.ui.CityPickerActivity

class CityPickerStoreOrExtrasGetter(
    private val activity: CityPickerActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
