/*
 * One-argument callback whose kind picks how the value is used: kinds 0 and 1 show it as a UINote,
 * kind 2 may auto-save, and any other kind takes an ImageBean as the new header cover.
 */
package app.popup2

import com.blankj.utilcode.util.LogUtils

import com.seldevex.app.galvedex.FragmentTravelNoteCreate
import com.seldevex.app.galvedex.vm.UINote
import com.seldevex.app.galvedex.vm.UINoteHeader
import picker.ImageBean

class TravelNoteCreateLambda(
    private val owner: FragmentTravelNoteCreate, private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> owner.showNote(value as UINote)
            1 -> owner.showNote(value as UINote)
            2 -> {
                // The cast only checks that the value is an Int; anything else throws
                // ClassCastException.
                value as Int
                LogUtils.e("==================autoSave==============")
                if (owner.noteId > 0L) {
                    owner.autoSave()
                }
            }

            else -> {
                val image = value as ImageBean
                (owner.headerDelegate.mHeaderAdapter.items.first() as UINoteHeader).coverUrl = image.url
                // Refreshing concat position 0 redraws the header that holds the new cover.
                owner.concatAdapter.notifyItemChanged(0)
            }
        }
    }

}
