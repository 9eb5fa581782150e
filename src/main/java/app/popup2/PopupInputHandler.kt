/*
 * Handles both halves of picking media for a PopupContentInput. Kind 0 opens the picker for the
 * clicked view, passing the container's current selection and a new kind-1 handler as the result
 * callback. Any other kind merges the picked items into the pick container. The merge drops a
 * trailing placeholder and appends the new items. It then re-adds a placeholder only while the
 * list stays below nextIndex minus one.
 */
package app.popup2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.seldevex.app.galvedex.PopupContentInput
import picker.ArrayListCompat
import picker.PickerPlaceholderItem
import picker.PictureSelectHelper

class PopupInputHandler(
    val owner: PopupContentInput,
    val kind: Int, // 0 = open the picker for the clicked view, else = add the picked items
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as View
                val activity = owner.context as AppCompatActivity
                PictureSelectHelper.select(it, activity, owner.mBinding.pickContainerView.getSelectList().toMutableList(), 5, PopupInputHandler(owner, 1))
            }
            else -> {
                // The picker hands back the picked items; they go into the container's own list.
                @Suppress("UNCHECKED_CAST")
                val listT = p1 as List<Nothing>
                val view = owner.mBinding.pickContainerView
                val pickState = view.pickState
                if (pickState != null) {
                    val l = pickState.adapters
                    if (l.lastOrNull() is PickerPlaceholderItem) {
                        ArrayListCompat.removeLast(l)
                    }
                    l.addAll(listT)
                    // For example, with nextIndex 6, four items get a placeholder appended (4 < 5)
                    // but five items do not.
                    if (l.size < pickState.nextIndex - 1) {
                        l.add(PickerPlaceholderItem())
                    }
                }
                view.refreshItems()
            }
        }
    }
}
